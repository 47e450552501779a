/*
 * Holds its values through setters only, and every field starts null, so a field never set reads
 * back as null. A single video uses name and path, while a folder entry uses the folder name and
 * the two lists.
 */
package com.zenlavex.videoplayer2020;

import java.util.ArrayList;

/**
 * One video (name and path) or, in the folder list, one folder with the paths and names of its
 * videos.
 */
public class ModelVideo {

    private String name;
    private String path;
    private String folder;
    private ArrayList<String> allImagePath;
    private ArrayList<String> allImageName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object too.
     */
    public ArrayList<String> getAllImagePath() {
        return allImagePath;
    }

    public void setAllImagePath(ArrayList<String> allImagePath) {
        this.allImagePath = allImagePath;
    }

    public ArrayList<String> getAllImageName() {
        return allImageName;
    }

    public void setAllImageName(ArrayList<String> allImageName) {
        this.allImageName = allImageName;
    }
}
