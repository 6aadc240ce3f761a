/*
 * Keeps three process-wide values in static fields: a click count, a promotioncheck value starting
 * at 0, and a list of ModelFileRead. They are read and replaced through static getters and
 * setters, so callers need no instance, and setFileReads swaps the list object itself rather than
 * its contents.
 */
package jalbevex.frontelevation.Check;

import jalbevex.frontelevation.Model.ModelFileRead;

import java.util.ArrayList;

public class CheckArraylist {
    static int click;
    static ArrayList<ModelFileRead> fileReads = new ArrayList<>();

    static int promotioncheck=0;

    public static int getClick() {
        return click;
    }

    public static void setClick(int click) {
        CheckArraylist.click = click;
    }

    public static int getPromotioncheck() {
        return promotioncheck;
    }

    public static void setPromotioncheck(int promotioncheck) {
        CheckArraylist.promotioncheck = promotioncheck;
    }

    public static ArrayList<ModelFileRead> getFileReads() {
        return fileReads;
    }

    public static void setFileReads(ArrayList<ModelFileRead> fileReads) {
        CheckArraylist.fileReads = fileReads;
    }
}
