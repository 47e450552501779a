package com.zenlavex.videoplayer2020.apps;

/**
 * One app of the more-apps lists: its name, the address of its logo and its package.
 */
public class AppData {

    private String name;
    private String logo;
    private String pakage;

    /**
     * Package-private: only classes in this package build entries, as Utils does from the data
     * file.
     */
    AppData(String name, String logo, String pakage) {
        this.name = name;
        this.logo = logo;
        this.pakage = pakage;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPakage() {
        return pakage;
    }
}
