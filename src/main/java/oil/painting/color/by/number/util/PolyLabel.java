/*
 * Finds the point inside a polygon that lies farthest from its outline, taking longitude as x and
 * latitude as y in plain planar math. Square cells covering the outer ring's bounding box are
 * scored by signed distance from their centre and kept in a queue, with the cell that could hold
 * the largest distance first. The best candidate starts as the better of the centroid and the
 * bounding-box centre. It is replaced by any cell that beats it, and a cell is split into quarters
 * while it could still improve on the best by more than the precision. The result is x, y and that
 * distance.
 */
package oil.painting.color.by.number.util;

import com.mapbox.services.commons.geojson.Polygon;
import com.mapbox.services.commons.models.Position;

import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Finds the point inside a polygon that lies farthest from its outline.
 */
public class PolyLabel {

    /**
     * The arguments are swapped because PriorityQueue takes its smallest element first; this
     * ordering makes the largest maxDistance come out first.
     */
    private static class CellComparator implements Comparator<Cell> {
        @Override
        public int compare(Cell cell, Cell cell2) {
            return Double.compare(cell2.maxDistance, cell.maxDistance);
        }
    }

    private static class Cell {
        private final double x;
        private final double y;
        private final double halfSize;
        /** distance from cell center to polygon */
        private final double distance;
        /** max distance to polygon within a cell */
        private final double maxDistance;

        private Cell(double x, double y, double halfSize, Polygon polygon) {
            this.x = x;
            this.y = y;
            this.halfSize = halfSize;
            this.distance = signedDistance(x, y, polygon);
            // Half the cell's diagonal is halfSize times the square root of 2, so no point in the
            // cell can lie farther out than this bound; halfSize 1 adds about 1.414.
            this.maxDistance = this.distance + halfSize * Math.sqrt(2);
        }

        /**
         * Every ring is scanned, so a hole flips the inside flag back for points within it; the
         * result is positive inside, negative outside.
         */
        private double signedDistance(double x, double y, Polygon polygon) {
            boolean inside = false;
            double minDistSq = Double.MAX_VALUE;

            List<List<Position>> rings = polygon.getCoordinates();

            for (List<Position> ring: rings){
                // j trails i and starts at the last vertex, so each pass checks one edge,
                // including the one that closes the ring.
                for (int i = 0, len = ring.size(), j = len - 1; i < len; j = i++) {
                    final Position pointA = ring.get(i);
                    final Position pointB = ring.get(j);

                    double aX = pointA.getLongitude();
                    double aY = pointA.getLatitude();
                    double bX = pointB.getLongitude();
                    double bY = pointB.getLatitude();

                    // Counts crossings of a ray going right from the point; when the edge
                    // straddles the point's y value, aY differs from bY, so the divisor is not
                    // zero.
                    if (((aY > y) != (bY > y)) &&
                      (x < (bX - aX) * (y - aY) / (bY - aY) + aX)) inside = !inside;

                    minDistSq = Math.min(minDistSq, segmentDistanceSquared(x, y, pointA, pointB));
                }
            }

            return (inside ? 1.0 : -1.0) * Math.sqrt(minDistSq);
        }

        /**
         * Projects the point onto the segment with parameter t: t above 1 uses b, t between 0 and
         * 1 uses the projection, and t at or below 0 keeps a. With a=(0,0), b=(2,0) and p=(1,1), t
         * is 0.5, the nearest point is (1,0) and the result is 1.
         */
        private double segmentDistanceSquared(double pX, double pY, Position a, Position b) {
            double x = a.getLongitude();
            double y = a.getLatitude();
            double dx = b.getLongitude() - x;
            double dy = b.getLatitude() - y;

            // A zero-length segment skips the projection and measures to a.
            if (dx != 0.0 || dy != 0.0) {
                double t = ((pX - x) * dx + (pY - y) * dy) / (dx * dx + dy * dy);
                if (t > 1) {
                    // At the end
                    x = b.getLongitude();
                    y = b.getLatitude();
                } else if (t > 0) {
                    x += dx * t;
                    y += dy * t;
                }
            }

            dx = pX - x;
            dy = pY - y;

            return dx * dx + dy * dy;
        }
    }

    public static double[] polylabel(Polygon polygon, double precision) {
        // find the bounding box of the outer ring
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;

        // Only ring 0 bounds the search, since any holes lie within it.
        for (Position pointB : polygon.getCoordinates().get(0)) {
            double x = pointB.getLongitude();
            double y = pointB.getLatitude();

            minX = StrictMath.min(minX, x);
            minY = StrictMath.min(minY, y);
            maxX = StrictMath.max(maxX, x);
            maxY = StrictMath.max(maxY, y);
        }

        double width = maxX - minX;
        double height = maxY - minY;
        // The shorter side sets the cell size; a 4 by 2 box gets size-2 cells, two columns of one
        // row.
        double cellSize = Math.min(width, height);
        double halfSize = cellSize / 2.0;

        // a priority queue of cells in order of their "potential" (max distance to polygon)
        PriorityQueue<Cell> queue = new PriorityQueue<>(new CellComparator());

        // cover polygon with initial cells; a zero cell size would never advance the grid
        if (cellSize > 0) {
            for (double x = minX; x < maxX; x += cellSize) {
                for (double y = minY; y < maxY; y += cellSize) {
                    queue.add(new Cell(x + halfSize, y + halfSize, halfSize, polygon));
                }
            }
        }

        // take centroid as the first best guess
        Cell bestCell = centroidCell(polygon);

        // try the bounding box center as well
        Cell bboxCell = new Cell(minX + width / 2.0, minY + height / 2.0, 0.0, polygon);
        // The bounding-box centre has zero half size, so its bound equals its distance and it is
        // only ever a candidate.
        if (bboxCell.distance > bestCell.distance) {
            bestCell = bboxCell;
        }

        while (!queue.isEmpty()) {
            // pick the most promising cell from the queue
            Cell cell = queue.poll();

            // update the best cell if we found a better one
            if (cell.distance > bestCell.distance) {
                bestCell = cell;
            }

            // do not drill down further if there's no chance of a better solution
            if (cell.maxDistance - bestCell.distance <= precision) continue;

            // split the cell into four cells
            halfSize = cell.halfSize / 2;
            // The four new centres sit a quarter of the old cell's width from its centre, one in
            // each quadrant.
            queue.add(new Cell(cell.x - halfSize, cell.y - halfSize, halfSize, polygon));
            queue.add(new Cell(cell.x + halfSize, cell.y - halfSize, halfSize, polygon));
            queue.add(new Cell(cell.x - halfSize, cell.y + halfSize, halfSize, polygon));
            queue.add(new Cell(cell.x + halfSize, cell.y + halfSize, halfSize, polygon));
        }

        return new double[]{ bestCell.x, bestCell.y, bestCell.distance };
    }

    /**
     * Area-weighted centroid of the outer ring; area holds three times the summed cross products,
     * so dividing gives the usual one-sixth-area form whatever the winding. The square
     * (0,0),(2,0),(2,2),(0,2) gives sums of -24 over area -24, so the centroid is (1,1).
     */
    private static Cell centroidCell(Polygon polygon) {
        double area = 0.0;
        double x = 0.0;
        double y = 0.0;
        List<Position> points = polygon.getCoordinates().get(0);
        for (int i = 0, len = points.size(), j = len - 1; i < len; j = i++) {
            final Position bPointA = points.get(i);
            final Position bPointB = points.get(j);

            double pointAX = bPointA.getLongitude();
            double pointAY = bPointA.getLatitude();
            double pointBX = bPointB.getLongitude();
            double pointBY = bPointB.getLatitude();

            double f = pointAX * pointBY - pointBX * pointAY;

            x += (pointAX + pointBX) * f;
            y += (pointAY + pointBY) * f;
            area += f * 3;
        }

        // A zero-area ring has no centroid, so its first vertex is used instead.
        if (area == 0) {
            Position bPointA = points.get(0);
            return new Cell(bPointA.getLongitude(), bPointA.getLatitude(), 0.0, polygon);
        }

        return new Cell(x / area, y / area, 0.0, polygon);
    }
}
