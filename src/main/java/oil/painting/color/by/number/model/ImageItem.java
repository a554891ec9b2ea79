/*
 * Mutable holder for one gallery entry, made of seven string fields set through plain setters.
 * Several of these fields are also reachable under a second name: each alias getter and setter
 * reads or writes the same backing field as its primary accessor. Writing through either name
 * changes what both return.
 */
package oil.painting.color.by.number.model;

public class ImageItem {
    /**
     * All seven fields start as null until a setter runs; GalleryFragment2 sets only title, artist
     * and url.
     */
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

    // Other names for the same fields, used by the gallery fragments; the grid adapters read the names above.
    // name = artist (drawing file name), category = extra (server folder), link = url,
    // lockType / status = thumbnail (video-ad lock), vipType = note (store lock), detail / style = date.
    public String getName() {
        return artist;
    }

    public void setName(String name) {
        this.artist = name;
    }

    public String getCategory() {
        return extra;
    }

    public void setCategory(String category) {
        this.extra = category;
    }

    public String getLink() {
        return url;
    }

    public void setLink(String link) {
        this.url = link;
    }

    public String getLockType() {
        return thumbnail;
    }

    public void setLockType(String lockType) {
        this.thumbnail = lockType;
    }

    public String getVipType() {
        return note;
    }

    public void setVipType(String vipType) {
        this.note = vipType;
    }

    public String getDetail() {
        return date;
    }

    public void setDetail(String detail) {
        this.date = detail;
    }

    /**
     * Read-only alias with no matching setter; its value comes from setThumbnail or setLockType.
     */
    public String getStatus() {
        return thumbnail;
    }

    /**
     * Read-only alias; its value comes from setDate or setDetail.
     */
    public String getStyle() {
        return date;
    }
}
