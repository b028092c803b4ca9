/*
 * Holds all drop profiles in one Data object and stores it as pretty-printed JSON in the Forge
 * config directory using Gson. The load method replaces the data from disk, and the mutating
 * methods here write the whole object back through save. Callers that change lists obtained from
 * getProfiles or from a Profile must call save themselves.
 */
package com.zallatia.ztautodrop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

public class ProfileManager {

    /**
     * This single shared instance is used by both the screen and the input handler.
     */
    public static final ProfileManager INSTANCE = new ProfileManager();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = FMLPaths.CONFIGDIR.get().resolve("ztautodrop_profiles.json").toFile();

    private Data data = new Data();

    public static class Data {
        public List<Profile> profiles = new ArrayList<>();
        /**
         * An index of -1 means no profile is selected.
         */
        public int selectedProfileIndex = -1;
    }

    public static class Profile {
        public String name;
        public List<String> itemIds = new ArrayList<>();
        public int tickDelay = 5;

        public Profile(String name) {
            this.name = name;
        }
    }

    /**
     * A missing file keeps the current data, while an empty or unreadable file resets it to an
     * empty Data.
     */
    public void load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                data = GSON.fromJson(reader, Data.class);
                if (data == null) data = new Data();
            } catch (Exception e) {
                e.printStackTrace();
                data = new Data();
            }
        }
    }

    public void save() {
        // Rewrites the whole file on each call; write errors are printed and otherwise ignored.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(data, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public List<Profile> getProfiles() {
        return data.profiles;
    }

    public Profile getActiveProfile() {
        // Any out-of-range index, including -1, yields null.
        if (data.selectedProfileIndex >= 0 && data.selectedProfileIndex < data.profiles.size()) {
            return data.profiles.get(data.selectedProfileIndex);
        }
        return null;
    }

    public void addProfile(String name) {
        data.profiles.add(new Profile(name));
        // The first profile added becomes the selected one.
        if (data.selectedProfileIndex == -1) data.selectedProfileIndex = 0;
        save();
    }

    public void setSelectedProfile(int index) {
        data.selectedProfileIndex = index;
        save();
    }

    public int getSelectedProfileIndex() {
        return data.selectedProfileIndex;
    }
}
