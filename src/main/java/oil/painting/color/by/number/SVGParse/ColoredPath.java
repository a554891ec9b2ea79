package oil.painting.color.by.number.SVGParse;

import android.graphics.Path;

// One filled element of an SVG drawing: its geometry and its fill colour ("#RRGGBB"-style, or null for no fill).
public class ColoredPath {
    private final Path path;
    private final String color;

    public ColoredPath(Path path, String color) {
        this.path = path;
        this.color = color;
    }

    public Path getPath() {
        return path;
    }

    // getColor() and getFillColor() return the same string, so the map's and the picker's colour numbers agree
    public String getColor() {
        return color;
    }

    public String getFillColor() {
        return color;
    }
}
