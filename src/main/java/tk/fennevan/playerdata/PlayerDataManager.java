/*
 * Keeps a PlayerData for each online player in a map keyed by player name, loading it on join and
 * saving and dropping it on quit. The constructor registers the join and quit handlers, makes sure
 * the playerdata folder exists, and loads every player who is already online. unload saves and
 * drops every online player. The getters return the loaded entry, or null when none is loaded.
 */
package tk.fennevan.playerdata;

import java.io.File;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import tk.fennevan.Main;

public class PlayerDataManager implements Listener {

    private HashMap<String, PlayerData> _playerData = new HashMap<>();

    public PlayerDataManager() {
        Bukkit.getPluginManager().registerEvents(this, Main.getInstance());
        File playerDataDB = new File("plugins" + File.separator + Main.getInstance().getDescription().getName() + File.separator + "playerdata");
        if(!playerDataDB.exists()) {
            // mkdir creates only this last folder; the plugin folder above it must already exist.
            playerDataDB.mkdir();
        }
        for(Player all : Bukkit.getOnlinePlayers()) {
            addPlayer(all);
        }
    }

    /*
     Data management
     */

    public void addPlayer(Player p) {
        _playerData.put(p.getName(), new PlayerData(p.getUniqueId()));
    }

    public void unload() {
        for(Player all : Bukkit.getOnlinePlayers()) {
            removePlayer(all);
        }
    }

    public void removePlayer(Player p) {
        if(_playerData.containsKey(p.getName())) {

        }
        // Saves before removing, so the balance is written to the player's file.
        PlayerData pD = _playerData.get(p.getName());
        pD.savePlayer();
        _playerData.remove(p.getName());
    }

    /*
     Retriever
     */

    public PlayerData getPDPlayer(String playerName) {
        // Returns null unless a player with exactly this name is online.
        if(Bukkit.getPlayerExact(playerName) == null) {
            return null;
        }
        return getPlayer(Bukkit.getPlayerExact(playerName));
    }

    public PlayerData getOfflinePlayer(OfflinePlayer offlinePlayer) {
        if(_playerData.containsKey(offlinePlayer.getName())) {
            
        }
        // Lookup is by name only, so this returns null for any player not currently loaded.
        return _playerData.get(offlinePlayer.getName());
    }

    public PlayerData getPlayer(Player p) {
        if(_playerData.containsKey(p.getName())) {
            
        }
        return _playerData.get(p.getName());
    }

    /*
    Event handling
     */

    @EventHandler
    public void on(PlayerJoinEvent e) {
        addPlayer(e.getPlayer());
    }

    @EventHandler
    public void on(PlayerQuitEvent e) {
        removePlayer(e.getPlayer());
    }
}
