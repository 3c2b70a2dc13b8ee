// Stand-in for GalleryFinal (cn.finalteam.galleryfinal, a photo picker not served by any registry): the members the app calls, written from its callers; it picks from the device's pictures folder.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {

    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
