/*
 * Plain holder for one page row: four strings, an int progress and an int id. PageDaoImpl fills it
 * with the no-argument constructor and setters when reading, and it reads it through the getters
 * when writing.
 */
package oil.painting.color.by.number.Room;

import common.text.decoder.StringDecoder;

public class PageEntity {

    private String title;

    private String imagePath;

    private String description;

    private String thumbnail;

    private int progress;

    private int id;

    public PageEntity(){}

    /**
     * Sets only the id, which is all that PageDaoImpl's delete binds.
     */
    public PageEntity(int id) {
        this.id = id;
    }

    /**
     * Leaves id at its default of 0.
     */
    public PageEntity(String title, String imagePath, String description, String thumbnail, int progress) {
        this.title = title;
        this.imagePath = imagePath;
        this.description = description;
        this.thumbnail = thumbnail;
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    // Other name for the title (the drawing's file name), used by GalleryFragment
    public String getName() {
        return getTitle();
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getId() {
        return id;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Joins every field into one string for logging; a quote character follows title,
        // imagePath, description, thumbnail and progress, and a brace closes it. Null strings
        // appear as the text null.
        return StringDecoder.decode("") + id + StringDecoder.decode("") + title + '\'' +
                StringDecoder.decode("") + imagePath + '\'' +
                StringDecoder.decode("") + description + '\'' +
                StringDecoder.decode("") + thumbnail + '\'' +
                StringDecoder.decode("") + progress + '\'' +
                '}';
    }
}
