/*
 * Stand-in for the Bukkit 1.8 server, not the real one: it loads a plug-in from its plugin.yml,
 * runs one world and plays players from console lines (the README lists them). Every message a
 * player or the console is sent is printed, colour codes stripped, and kept in log.
 */
package org.bukkit;

import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.UpdateEndpoint;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    /** The console words that name a player after them; any other first word is a player's name. */
    private static final List<String> ACTIONS = Arrays.asList("quit", "move", "break", "place", "interact", "hold", "give", "click", "pickup", "hit", "inv");

    private final PrintStream out;
    public final List<String> log = new ArrayList<>();
    /** Every player that has joined or been named, by lower-case name, kept after a quit. */
    final Map<String, CraftPlayer> players = new HashMap<>();
    final List<Player> online = new ArrayList<>();
    public final World world = new World();
    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final Map<String, Command> commands = new HashMap<>();
    private boolean stopped;

    final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print(message);
        }

        public boolean hasPermission(String node) {
            // Grants every node. On Bukkit the console is an operator, so a node whose default is
            // false is refused unless it is set.
            return true;
        }
    };

    public Server(PrintStream out) {
        this.out = out;
        // Replaces the static server on every construction, whereas Bukkit.setServer refuses to
        // set it a second time.
        Bukkit.server = this;
        UpdateEndpoint.install();
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public void print(String line) {
        line = net.md_5.bungee.api.ChatColor.stripColor(line);
        log.add(line);
        out.println(line);
    }

    /** Reads plugin.yml from the loader, makes the main class, registers its commands and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> yml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.description = new PluginDescriptionFile(String.valueOf(yml.get("name")));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.get("commands");
        for (Map.Entry<String, Map<String, Object>> e : declared.entrySet()) {
            Map<String, Object> props = e.getValue() == null ? Collections.<String, Object>emptyMap() : e.getValue();
            Command command = new Command(e.getKey(), plugin, (String) props.getOrDefault("usage", "/" + e.getKey()));
            commands.put(e.getKey().toLowerCase(), command);
            Object aliases = props.get("aliases");
            for (Object alias : aliases instanceof List ? (List<Object>) aliases : aliases == null ? Collections.emptyList() : Collections.singletonList(aliases))
                commands.put(alias.toString().toLowerCase(), command);
        }
        pluginManager.enable(plugin);
        return plugin;
    }

    public void tick() {
        scheduler.tick();
    }

    public boolean isStopped() {
        return stopped;
    }

    /** Disables every plug-in, then lets the players go. */
    public void stop() {
        pluginManager.disablePlugins();
        online.clear();
        stopped = true;
        print("server stopped");
    }

    private CraftPlayer player(String name) {
        CraftPlayer p = players.get(name.toLowerCase());
        if (p == null)
            players.put(name.toLowerCase(), p = new CraftPlayer(name));
        return p;
    }

    private void join(String name, int ping) {
        CraftPlayer p = player(name);
        if (p.isOnline()) {
            print(p.getName() + " is already online");
            return;
        }
        PlayerLoginEvent login = new PlayerLoginEvent(p);
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            print(p.getName() + " could not log in: " + login.getKickMessage());
            return;
        }
        p.getHandle().ping = ping;
        online.add(p);
        print(p.getName() + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(p));
    }

    /** The quit event sees the player still online, as on Bukkit. */
    public void quit(CraftPlayer p) {
        pluginManager.callEvent(new PlayerQuitEvent(p));
        online.remove(p);
        p.openInventory = null;
        print(p.getName() + " left the game");
    }

    /** Runs a command line without its slash: the executor, then the usage when it returns false. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        Command command = commands.get(parts[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        // Bukkit throws a CommandException for a disabled plug-in's command. This stub instead
        // sends the sender a message and returns false.
        if (!command.plugin.isEnabled()) {
            sender.sendMessage("Cannot execute command '" + parts[0] + "': " + command.plugin.getDescription().getName() + " is disabled");
            return false;
        }
        // Bukkit's command map wraps the executor's throwable in a CommandException and throws it.
        // This stub catches the throwable, sends the error line and still returns true.
        try {
            if (!command.executor.onCommand(sender, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length)))
                for (String line : command.usage.replace("<command>", parts[0]).split("\n"))
                    sender.sendMessage(line);
        } catch (Throwable t) {
            t.printStackTrace();
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
        }
        return true;
    }

    /** Fires the event, prints what the player does and whether it was cancelled; true when it goes ahead. */
    private boolean act(Player p, Event event, String what) {
        pluginManager.callEvent(event);
        print(p.getName() + ": " + what + (event.isCancelled() ? " (cancelled)" : ""));
        return !event.isCancelled();
    }

    /** Runs one console line. */
    public void run(String line) {
        print("> " + line);
        String[] w = line.trim().split(" +");
        try {
            switch (w[0]) {
                case "join":
                    join(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
                    return;
                case "op":
                    player(w[1]).op = true;
                    return;
                case "perm":
                    player(w[1]).permissions.add(w[2]);
                    return;
                case "storm":
                    world.setStorm(true);
                    world.setThundering(true);
                    return;
                case "wait":
                    for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                        Thread.sleep(50);
                        tick();
                    }
                    return;
                case "stop":
                    stop();
                    return;
            }
            String name = ACTIONS.contains(w[0]) ? w[1] : w[0];
            CraftPlayer p = (CraftPlayer) Bukkit.getPlayerExact(name);
            if (p == null) {
                print(name + " is not online");
                return;
            }
            switch (w[0]) {
                case "quit":
                    quit(p);
                    break;
                case "move":
                    if (act(p, new PlayerMoveEvent(p), "moves"))
                        p.location = p.location.add(1, 0, 0);
                    print(p.getName() + " is at " + p.location);
                    break;
                case "break":
                    act(p, new BlockBreakEvent(p), "breaks a block");
                    break;
                case "place":
                    act(p, new BlockPlaceEvent(p), "places a block");
                    break;
                case "interact":
                    act(p, new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(p.heldSlot)), "right-clicks with " + p.getItemInHand());
                    break;
                case "hold":
                    p.heldSlot = Integer.parseInt(w[2]);
                    break;
                case "give":
                    p.getInventory().addItem(new ItemStack(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1));
                    break;
                case "pickup":
                    ItemStack item = new ItemStack(Material.valueOf(w[2].toUpperCase()));
                    if (act(p, new PlayerPickupItemEvent(p), "picks up " + item))
                        p.getInventory().addItem(item);
                    break;
                case "click":
                    if (p.openInventory == null)
                        print(p.getName() + " has no inventory open");
                    else
                        act(p, new InventoryClickEvent(p, p.openInventory, p.openInventory.getItem(Integer.parseInt(w[2]))), "clicks slot " + w[2]);
                    break;
                case "hit":
                    CraftPlayer victim = (CraftPlayer) Bukkit.getPlayerExact(w[2]);
                    if (act(p, new EntityDamageByEntityEvent(victim), "hits " + victim.getName()))
                        victim.setHealth(victim.health - 2);
                    break;
                case "inv":
                    print(p.getName() + "'s inventory: " + p.getInventory());
                    if (p.openInventory != null)
                        print(p.getName() + " has open " + p.openInventory.getName() + ": " + p.openInventory);
                    break;
                default:
                    String rest = line.trim().substring(w[0].length()).trim();
                    if (rest.startsWith("/"))
                        dispatch(p, rest.substring(1));
                    else
                        chat(p, rest);
            }
        } catch (Exception e) {
            print("could not run '" + line + "': " + e);
        }
    }

    /** A chat line that no handler cancelled reaches every online player. */
    private void chat(Player p, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, message);
        pluginManager.callEvent(event);
        // Unlike Bukkit, the sent line ignores the event's message, format and recipients: the
        // original text goes to every online player as '<display name> text'.
        if (!event.isCancelled())
            for (Player all : Bukkit.getOnlinePlayers())
                all.sendMessage("<" + p.getDisplayName() + "> " + message);
    }
}
