/*
 * Bukkit plugin entry point. On enable it checks the published version over HTTP, writes default
 * chat messages into config.yml, schedules a delayed console banner, registers two listeners and
 * the command executors, then publishes itself through a static instance and creates the
 * PlayerDataManager. Other classes reach shared state through the public static lists and through
 * getInstance and getPDManager, and both of those return null until onEnable sets them. Metrics
 * starts last and reports the configured language. On disable, the static instance is cleared and
 * the PlayerDataManager is unloaded.
 */
package tk.fennevan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import tk.fennevan.commands.Broadcast_Command;
import tk.fennevan.commands.Ci_Command;
import tk.fennevan.commands.Day_Command;
import tk.fennevan.commands.DisablePlugins_Command;
import tk.fennevan.commands.Eat_Command;
import tk.fennevan.commands.EnderChest_Command;
import tk.fennevan.commands.Fly_Command;
import tk.fennevan.commands.Freeze_Command;
import tk.fennevan.commands.Gamemode_Command;
import tk.fennevan.commands.Heal_Command;
import tk.fennevan.commands.InvSee_Command;
import tk.fennevan.commands.Money_Command;
import tk.fennevan.commands.Night_Command;
import tk.fennevan.commands.Ping_Command;
import tk.fennevan.commands.ReportList_Command;
import tk.fennevan.commands.ReportLogin_Command;
import tk.fennevan.commands.Report_Command;
import tk.fennevan.commands.SVHelp_Command;
import tk.fennevan.commands.Saveinv_Commands;
import tk.fennevan.commands.FenneVan_Command;
import tk.fennevan.commands.StaffList_Command;
import tk.fennevan.commands.Sun_Command;
import tk.fennevan.commands.TP_Command;
import tk.fennevan.commands.TS_Command;
import tk.fennevan.commands.TempMute_Command;
import tk.fennevan.commands.Tempban_Command;
import tk.fennevan.commands.Unban_Command;
import tk.fennevan.commands.Unmute_Command;
import tk.fennevan.commands.VanishList_Command;
import tk.fennevan.commands.Vanish_Command;
import tk.fennevan.commands.getUUID_Command;
import tk.fennevan.listener.Listeners;
import tk.fennevan.listener.TeamChat_Listener;
import tk.fennevan.playerdata.PlayerDataManager;
import tk.fennevan.pluginmetrics.Metrics;

/**
 * Bukkit builds this object and calls onEnable and onDisable. State that commands and listeners
 * share is held in static fields rather than on the instance.
 */
public class Main extends JavaPlugin
{
    /**
     * Holds strings, while the four lists that follow hold Player references. Final fixes only the
     * list reference; the contents stay mutable, and ArrayList does no synchronization of its own.
     */
    public static final List<String> frozen = new ArrayList<>();

    public static final List<String> vanish = new ArrayList<>();

    /**
     * These four lists keep Player objects, whereas accepter and globalmute below key players by
     * UUID.
     */
    public static final List<Player> staff = new ArrayList<>();

    public static final List<Player> pickup = new ArrayList<>();

    public static final List<Player> blockbreak = new ArrayList<>();

    public static final List<Player> muted = new ArrayList<>();

    public static final ArrayList<UUID> accepter = new ArrayList<>();

    public static final ArrayList<UUID> globalmute = new ArrayList<>();

    /**
     * Assigned in onEnable after the executors and listeners are built, and unloaded in onDisable.
     * It stays null until the first enable reaches that point.
     */
    public static PlayerDataManager _pdManager;

    /**
     * Resolved when Bukkit constructs the plugin object, before onEnable runs. It is used here
     * only to register the two listeners.
     */
    PluginManager pm = Bukkit.getPluginManager();

    /**
     * Compared with the update endpoint's reply in versionChecker.
     */
    public static final String version = "1.3.8";

    /**
     * The section-sign codes in these prefixes are formatting codes the client renders directly,
     * unlike the & codes in the config defaults, which only take effect once translated.
     */
    public static final String prefixFennevan = "§6§lFenneVan";

    public static final String frozenprefix = "§7[§c!§7] ";

    public static final String prefix = "§6FenneVan §7» ";

    /**
     * Sent as the POST body in versionChecker; its resource id is the same one used in the request
     * URL.
     */
    private static final String key = "key=YOUR_API_KEY&resource=56741";

    public static Main instance;

    /**
     * The order of these steps matters. The version check blocks until the HTTP reply or an error
     * arrives. Defaults are registered before loadConfig saves them. The static instance is set
     * only after all command wiring is done.
     */
    public void onEnable()
    {
        // Runs synchronously, so enabling waits on the network round trip. An IOException is
        // caught inside and does not stop the steps below.
        versionChecker();
        // Defaults must exist before loadConfig calls saveConfig; otherwise the written file would
        // lack any keys that are missing from it.
        defaultConfig();
        loadConfig();
        // Only schedules the banner, so its output appears after the rest of onEnable has
        // finished.
        loadModules();

        pm.registerEvents(new Listeners(), this);
        pm.registerEvents(new TeamChat_Listener(), this);
        // Each command name must be declared in plugin.yml. Otherwise getCommand returns null and
        // setExecutor throws a NullPointerException, which skips every registration below it as
        // well as the instance, manager and metrics setup.
        getCommand("freeze").setExecutor(new Freeze_Command());
        getCommand("gm").setExecutor(new Gamemode_Command());
        getCommand("heal").setExecutor(new Heal_Command());
        getCommand("feed").setExecutor(new Eat_Command());
        getCommand("fly").setExecutor(new Fly_Command());
        getCommand("vanish").setExecutor(new Vanish_Command());
        getCommand("svhelp").setExecutor(new SVHelp_Command());
        getCommand("cl").setExecutor(new Ci_Command());
        getCommand("invsee").setExecutor(new InvSee_Command());
        getCommand("ts").setExecutor(new TS_Command());
        getCommand("ec").setExecutor(new EnderChest_Command());
        getCommand("saveinv").setExecutor(new Saveinv_Commands());
        getCommand("tp").setExecutor(new TP_Command());
        getCommand("getUUID").setExecutor(new getUUID_Command());
        getCommand("disableall").setExecutor(new DisablePlugins_Command());
        getCommand("day").setExecutor(new Day_Command());
        getCommand("night").setExecutor(new Night_Command());
        getCommand("fennevan").setExecutor(new FenneVan_Command());
        getCommand("ping").setExecutor(new Ping_Command());
        getCommand("broadcast").setExecutor(new Broadcast_Command());
        getCommand("money").setExecutor(new Money_Command());
        getCommand("sun").setExecutor(new Sun_Command());
        getCommand("unban").setExecutor(new Unban_Command());
        getCommand("tempban").setExecutor(new Tempban_Command());
        getCommand("vanishlist").setExecutor(new VanishList_Command());
        getCommand("report").setExecutor(new Report_Command());
        getCommand("tempmute").setExecutor(new TempMute_Command());
        getCommand("unban").setExecutor(new Unban_Command());
        getCommand("unmute").setExecutor(new Unmute_Command());
        getCommand("reportsystem").setExecutor(new ReportLogin_Command());
        getCommand("stafflist").setExecutor(new StaffList_Command());
        getCommand("reportlist").setExecutor(new ReportList_Command());

        // Set only after every listener and executor above is constructed, so a constructor of
        // theirs that called getInstance would get null on the first enable.
        instance = this;
        // Created after instance is set, so the manager's construction can already reach the
        // plugin through getInstance.
        _pdManager = new PlayerDataManager();

        // The SimplePie callable is not run here. Metrics calls it when it builds a report, so it
        // reads the language key current at that moment, and falls back to en when the key is
        // absent.
        Metrics metrics = new Metrics(this);
        metrics.addCustomChart(new Metrics.SimplePie("used_language", new Callable<String>()
        {
            public String call()
                    throws Exception
            {
                return Main.this.getConfig().getString("language", "en");
            }
        }));
    }

    /**
     * Schedules the console banner on the main thread 20 ticks later, which is one second at the
     * normal rate of 20 ticks per second. This places it after the enable output rather than among
     * it.
     */
    private final void loadModules()
    {
        Bukkit.getScheduler().runTaskLater(this, new Runnable()
        {
            public void run() {
                Bukkit.getConsoleSender().sendMessage("§6FenneVan §7» §6Loading Commands...");
                Bukkit.getConsoleSender().sendMessage("§6FenneVan §7» §6Successfully loaded!");
                Bukkit.getConsoleSender().sendMessage("§6FenneVan §7» §6Loading PlayerData...");
                Bukkit.getConsoleSender().sendMessage("§6FenneVan §7» §6Loaded PlayerData!");
                Bukkit.getConsoleSender().sendMessage("§6FenneVan §7» §6Loading PlayerDataManager...");
                Bukkit.getConsoleSender().sendMessage("§6FenneVan §7» §6Loaded PlayerDataManager!");
                Bukkit.getConsoleSender().sendMessage("§6FenneVan §7» §6Loading Metrics..");
                Bukkit.getConsoleSender().sendMessage("§6FenneVan §7» §6Loaded Metrics!");
                // Printed on every enable, regardless of configuration.
                Bukkit.getConsoleSender().sendMessage("§7[§c!§7] §4WARNING: §eThis is a Dev version of FenneVan. " +
                        "Nothing is finished yet. Thanks for participating in the beta test! :)");
                Bukkit.getConsoleSender().sendMessage("§6FenneVan §7» §6Thanks for using FenneVan!");
            }
        }, 20L);
    }

    /**
     * copyDefaults(true) makes saveConfig write every registered default whose key is missing from
     * config.yml, while keys already present keep the server owner's values. For example, a file
     * that sets only prefix ends up with that custom prefix plus every other default from
     * defaultConfig.
     */
    public void loadConfig() {
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    /**
     * Registers message templates in memory only; nothing is written to disk until loadConfig
     * saves. Tokens such as %player%, %target%, %money% and %reason% are stored as literal text
     * here.
     */
    public void defaultConfig() {
        getConfig().addDefault("prefix", "&6FenneVan &7» ");
        getConfig().addDefault("reportloginprefix", "&6Report §7» ");
        getConfig().addDefault("survival_gm", "§7Your Gamemode is now: &6Survival");
        getConfig().addDefault("gm_creative", "&7Your Gamemode is now: &6Creative");
        getConfig().addDefault("gm_adventure", "&7Your Gamemode is now: &6Adventure");
        getConfig().addDefault("gm_spectator", "&7Your Gamemode is now: &6Spectator");
        getConfig().addDefault("gm_use", "&7Please use &6/gm 0/1/2/3 §7or /§6gm s/c/a/sp");
        getConfig().addDefault("vanish", "&7You're now hidden for other Players.");
        getConfig().addDefault("unvanish", "&7You're now unvanished");
        getConfig().addDefault("BlockBreak", " Reminder: while being vanished you can't break/place blocks.");
        getConfig().addDefault("Saveinvonvanish", " &7We also saved your Inventory to prevent Item loss. You'll get it back once leaving vanish.");
        getConfig().addDefault("noperms", "&7No Perms!");
        getConfig().addDefault("playeroffline", "&7The player is currently offline!");
        getConfig().addDefault("wrongArgs", "&7Wrong args!");
        getConfig().addDefault("CI", "&7Your inventory was cleared!");
        getConfig().addDefault("flyon", "&7You can fly now!");
        getConfig().addDefault("flyoff", "&7You can't fly anymore");
        getConfig().addDefault("eat", "&7You were fed!");
        getConfig().addDefault("heal", "&7You have been healed!");
        getConfig().addDefault("frozetargetmsg", "&7You've been frozen! Please join our teamspeak and contact a staff member!");
        getConfig().addDefault("unfrozetargetmsg", "&7You're now unfrozen!");
        getConfig().addDefault("frozeplayer", "&7You froze %player%!");
        getConfig().addDefault("unfrozeplayer", "&7You unfroze &6%player%&7!");
        getConfig().addDefault("freeze_usage", "&7Use &6/freeze <Player>&7!");
        getConfig().addDefault("invseenoplayer", "&7Please mention a Player!");
        getConfig().addDefault("ts", "&7ts-example.com");
        getConfig().addDefault("ecseeother", "&7you opened the enderchest from %player%!");
        getConfig().addDefault("invback", "&7Here you go!");
        getConfig().addDefault("SaveInvcl", "&7Your inventory was saved and cleared!");
        getConfig().addDefault("tptoyou", "&7we teleported &6%target% &7to you.");
        getConfig().addDefault("tptotarget", "&7we teleported you to %player%.");
        getConfig().addDefault("couldnttp", "&7We couldn't tp you, sorry.");
        getConfig().addDefault("disableall", "&7you disabled all plugins. You can turn them back on by reloading the server.");
        getConfig().addDefault("getUUID", "&7The UUID of &6%player% &7is: &6%uuid%");
        getConfig().addDefault("getuuid_usage", "&7Use &6/getUUID <Player>&7!");
        getConfig().addDefault("daymsg", "&7Changed time to: &6Day&7.");
        getConfig().addDefault("nightmsg", "&7Changed time to: &6Night&7.");
        getConfig().addDefault("ping", "&7Your ping is: ");
        getConfig().addDefault("currentmoney", "&7You currently have: &6%money%&7.");
        getConfig().addDefault("mustNumber", "&7Money must be a number!");
        getConfig().addDefault("addedMoney", "&7You successfully added &6%money%$ &7to &6%player%&7.");
        getConfig().addDefault("moneySet", "&7You successfully set the Money from &6%player% &7to &6%money% &7dollars.");
        getConfig().addDefault("moneyRemoved", "&7You removed &6%money% &7dollars from &6%player%&7.");
        getConfig().addDefault("moneyPaid", "&7You successfully paid &6%money% &6dollars to &6%player%&7!");
        getConfig().addDefault("gotPaid", "&7You got &6%money% dollars &7by &6%player%&7.");
        getConfig().addDefault("notEnoughMoney", "&7You haven't got enough money!");
        getConfig().addDefault("moneyuse", "&7/money [player] add/set/remove/pay [amount].");
        getConfig().addDefault("weathersun", "&7Now its sunny!");
        getConfig().addDefault("thanksforreporting", "&7Thanks for reporting &6%target%&7!");
        getConfig().addDefault("report_playernotexist", "&7Player &6%player% &7doesn't exist. Did you spell him wrong?");
        getConfig().addDefault("report_message_part_1", "&7Player %player% ");
        getConfig().addDefault("report_message_part_2", " &7got reported by &6%reporter%.");
        getConfig().addDefault("report_message_part_3", " &7Reason: &6%reason%");
        getConfig().addDefault("report_why_report_yourself", "&7Why would you report yourself?");
        getConfig().addDefault("reportusage", "&7use &6/report (Player) (reason).");
        getConfig().addDefault("report_login_successfully", "&7Successfully logged in!");
        getConfig().addDefault("report_logout_successfully", "&7Successfully logged out!");
        getConfig().addDefault("report_login_usage", "&7Use &6/reportsystem <login/logout>");
        getConfig().addDefault("unbanned", "&7You successfully unbanned %player%&7.");
        getConfig().addDefault("nodataforplayer", "&7no records for player &6%player%&7.");
        getConfig().addDefault("notbanned", "&7Player &6%player% &7is currently not banned.");
        getConfig().addDefault("successfully_tempbanned", "&7You successfully tempbanned &6%player%&7.");
        getConfig().addDefault("nodata", "&7no records for player &6%player%&7!");
        getConfig().addDefault("banunjustified", "&7If you feel like this ban is unjustified, feel free to appeal on www.example.com!");
        getConfig().addDefault("banbroadcast", "&7Player %player% was banned by %from%. reason: %reason%");
        getConfig().addDefault("tempban_usage", "&7usage: /tempban (Player) (duration + s/m/h/d/w) (reason) &6Example: /tempban ExampleUser 1d lol");
        getConfig().addDefault("tempbanmuteformat", "&7usage: (duration)s/m/h/d/w.");
        getConfig().addDefault("tempmutedtill", "&7You muted &6%player% &7till: &6");
        getConfig().addDefault("stillmuted", "&7You're muted! ");
        getConfig().addDefault("mutedtillplayer", "&7you're muted till: &6");
        getConfig().addDefault("tempmuteusage", "&7usage: /tempmute (player) (duration + s/m/h/d/w) (reason) &6Example: /tempmute ExampleUser 1d lol");
        getConfig().addDefault("unmutedsuccessfully", "&7You successfully unmuted &6%player%&7!");
        getConfig().addDefault("unmuted", "&7You've been unmuted by &6%player%&7!");
        getConfig().addDefault("reasonmuted", "&7reason: &c");
        getConfig().addDefault("unmutesyntax", "&7usage: /unmute (Player)");
        getConfig().addDefault("unmutedplayer", "&7You unmuted %target%.");
        getConfig().addDefault("ec_successfully_opened", "&7You successfully opened your EnderChest");
        getConfig().addDefault("ecusage", "&7Usage: /ec [If staff: /ec <Player>]");
        getConfig().addDefault("Broadcast_Usage", "&7Use: /bc [message].");
    }

    /**
     * Returns null before onEnable assigns instance, and again after onDisable clears it.
     */
    public static final Main getInstance()
    {
        return instance;
    }

    /**
     * instance is cleared before unload runs, so anything reached during unload that calls
     * getInstance sees null.
     */
    public void onDisable()
    {
        instance = null;

        _pdManager.unload();
    }

    /**
     * Static, and relies only on Bukkit's static accessors and constants, so it can run before
     * instance is set. It posts the key to the update endpoint, reads one line, then either warns
     * the console and online operators or confirms the installed version.
     */
    public static void versionChecker() {
        try {
            // The first line of the response is compared with version by exact string equality,
            // not by version order. Any different reply, older or newer, triggers the warning.
            HttpURLConnection con = (HttpURLConnection)new URL("https://api.spigotmc.org/legacy/update.php?resource=" + 56741).openConnection();
            // setDoOutput(true) is required before getOutputStream can be used to send the request
            // body.
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            // An unsupported charset would raise UnsupportedEncodingException, which is an
            // IOException and so reaches the same catch block as network failures.
            con.getOutputStream().write(key.getBytes("UTF-8"));
            // Only the first line of the reply is read. HttpURLConnection throws an IOException
            // here when the server answers with an error status, so that case also lands in the
            // catch block instead of being compared.
            String versionpl = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
            con.disconnect();
            // An empty reply counts as another version.
            if (!version.equals(versionpl))
            {
                Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "§6FenneVan §7» " + "§eWarning: You haven't installed the latest version of FenneVan.");
                // The loop covers only players online at the moment of the call, and each online
                // operator receives the warning three times.
                for(Player all : Bukkit.getOnlinePlayers()) {
                    if (all.isOp() && (all.isOnline()))
                    for (int i = 0; i < 3; i++)
                    all.sendMessage("§7[§c!§7] §e§lWARNING: §b§lYou haven't installed the latest version of FenneVan! §c§lhttp://plugin-site.example");
                }
            }
            else
            {
                Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "§6FenneVan §7» " + "§aLatest version from FenneVan is installed =)");
            }
        }
        catch (IOException e)
        {
            // Any IOException ends here: DNS or connection failure, an error status, or a broken
            // stream. The stack trace goes to the server log, and onEnable then continues with the
            // config step.
            Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "§6FenneVan §7» " + "§4ERROR: Couldn't connect to the SpigotMC Servers.");
            e.printStackTrace();
        }
    }

    /**
     * Same lifecycle as _pdManager: null before the first enable reaches the manager's
     * construction.
     */
    public static PlayerDataManager getPDManager()
    {
        return _pdManager;
    }
}
