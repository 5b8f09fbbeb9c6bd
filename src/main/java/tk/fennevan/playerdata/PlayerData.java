/*
 * Holds one player's stored data in a YAML file in the plugin's playerdata folder, named after the
 * player's UUID with its dashes removed. The constructor creates the file if it is missing, loads
 * it, and reads the money balance into a field. After that the balance changes only in memory
 * until savePlayer writes it into the configuration and then to disk.
 */
package tk.fennevan.playerdata;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import tk.fennevan.Main;

public class PlayerData {

    private UUID uuid;
    private File file;
    private FileConfiguration config;

    /**
     * Package-private: code in this package can change the balance without the setters.
     */
    long money;

    public PlayerData(UUID uuid) {
        this.uuid = uuid;
        this.file = new File("plugins" + File.separator + Main.getInstance().getDescription().getName() + File.separator + "playerdata" + File.separator + uuid.toString().replaceAll("-", "") + "yml");
        if (!this.file.exists()) {
            try {
                this.file.createNewFile();
            } catch (IOException e) {
                System.out.println("PlayerData from user " + uuid.toString() + " couldn't be created.");
                e.printStackTrace();
            }
        }
        this.config = YamlConfiguration.loadConfiguration(file);
        loadMoney();
    }

    public FileConfiguration getConfig() {
        return this.config;
    }

    public File getFile() {
        return this.file;
    }

    public UUID getUUID() {
        return this.uuid;
    }

    public void savePlayer() {
        // Copies the in-memory balance into the configuration first; saving without this would
        // write the balance that was last loaded.
        saveMoney();
        try {
            this.config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*
     Money
     */

    public void loadMoney() {
        if (this.config.isSet("money")) {
            this.money = this.config.getLong("money");
        } else {
            // Players with no stored balance start with 100.
            this.money = 100;
        }
    }

    public void saveMoney() {
        this.config.set("money", this.money);
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void addMoney(long money) {
        this.money += money;
    }

    public long getMoney() {
        return this.money;
    }

    public void removeMoney(long money) {
        this.money -= money;
    }

    public boolean hasMoney(long money) {
        // Inclusive: a balance of 100 has 100 but not 101.
        if(this.money >= money) {
            return true;
        }
        return false;
    }
}
