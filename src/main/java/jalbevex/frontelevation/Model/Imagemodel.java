package jalbevex.frontelevation.Model;

/**
 * One picture of the online gallery, by its path (a URL).
 */
public class Imagemodel {
    String path;

    public Imagemodel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
