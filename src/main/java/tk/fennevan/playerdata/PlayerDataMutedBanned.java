package tk.fennevan.playerdata;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import tk.fennevan.Main;

/**
 * A player's tempban and mute record, in a YAML file of its own beside the playerdata folder, so
 * that PlayerData.savePlayer on quit never drops a ban. Each instance reads the file afresh and
 * every setter saves at once. Times are end times in milliseconds.
 */
public class PlayerDataMutedBanned {

    private UUID uuid;
    private File file;
    private FileConfiguration config;

    public PlayerDataMutedBanned(UUID uuid) {
        this.uuid = uuid;
        this.file = new File("plugins" + File.separator + Main.getInstance().getDescription().getName() + File.separator + "mutedbanned" + File.separator + uuid.toString().replaceAll("-", "") + ".yml");
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * True when the PlayerData file, made on the player's first join, exists.
     */
    public boolean exist() {
        return new File("plugins" + File.separator + Main.getInstance().getDescription().getName() + File.separator + "playerdata" + File.separator + uuid.toString().replaceAll("-", "") + "yml").exists();
    }

    private void save() {
        try {
            this.config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*
     Tempban
     */

    public void setTempbanned(String from, String reason, long milliseconds) {
        this.config.set("tempbanned", true);
        this.config.set("tempbannedFrom", from);
        this.config.set("tempbannedReason", reason);
        this.config.set("tempbanMilliseconds", System.currentTimeMillis() + milliseconds);
        this.config.set("tempbanID", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
        save();
    }

    public void setUnTempbanned() {
        this.config.set("tempbanned", false);
        save();
    }

    public boolean isTempbanned() {
        return this.config.getBoolean("tempbanned");
    }

    public long getTempbanMilliseconds() {
        return this.config.getLong("tempbanMilliseconds");
    }

    public String getTempbannedFrom() {
        return this.config.getString("tempbannedFrom");
    }

    public String getTempbannedReason() {
        return this.config.getString("tempbannedReason");
    }

    public String getTempbanID() {
        return this.config.getString("tempbanID");
    }

    /*
     Mute
     */

    public void setTempmuted(String from, String reason, long milliseconds) {
        this.config.set("tempmuted", true);
        this.config.set("tempmutedFrom", from);
        this.config.set("tempmutedReason", reason);
        this.config.set("tempmuteMilliseconds", System.currentTimeMillis() + milliseconds);
        save();
    }

    public void setUnTempmuted() {
        this.config.set("tempmuted", false);
        save();
    }

    public boolean isTempmuted() {
        return this.config.getBoolean("tempmuted");
    }

    public long getTempmuteMilliseconds() {
        return this.config.getLong("tempmuteMilliseconds");
    }

    public String getTempmutedReason() {
        return this.config.getString("tempmutedReason");
    }

    /**
     * The permanent mute is only read from the file; nothing in the plug-in sets it.
     */
    public boolean isMuted() {
        return this.config.getBoolean("muted");
    }

    public void setUnmuted() {
        this.config.set("muted", false);
        save();
    }
}
