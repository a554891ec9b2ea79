package oil.painting.color.by.number.model;

public class ImageItem {
    private String thumbnail, title, artist, url, extra, date,note;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public String getExtra() {
        return extra;
    }

    public String getArtist() {
        return artist;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }
    public String getNote() {
        return note;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public void setNote(String note) {
        this.note = note;
    }
}
