/*
 * Checks what enabling the plug-in leaves: the default config, the start-up lines, the update
 * check, the metrics language and saved balances. Tests stop and restart the server, so each
 * enable meets the files already in plugins/FenneVan.
 */
package tk.fennevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/** Enable, start-up lines, update check, metrics, player data. */
class StartTest extends ServerTest {

    static final File CONFIG = new File("plugins/FenneVan/config.yml");

    static Map<?, ?> config() throws Exception {
        try (InputStream in = new FileInputStream(CONFIG)) {
            return new Yaml().load(in);
        }
    }

    @Test
    void enableWritesEveryDefaultAndKeepsAnExistingValue() throws Exception {
        assertNotNull(Main.getInstance());
        assertEquals(79, config().size());
        server.stop();
        // While the server is stopped, the config is replaced by one holding only prefix. The
        // restart must keep that value and write the other 78 defaults back.
        Files.write(CONFIG.toPath(), "prefix: '&cMine '\n".getBytes("UTF-8"));
        restart();
        assertEquals("&cMine ", config().get("prefix"));
        assertEquals(79, config().size());
        // The '&c' code is stripped, so the changed prefix shows as 'Mine '.
        assertTrue(run("op Ann", "join Ann", "Ann /ts").contains("[Ann] Mine ts-example.com"));
    }

    @Test
    void startUpLinesComeTwentyTicksAfterEnable() {
        assertFalse(run("wait 19").contains("Loading Commands"));
        // Each wait tick sleeps 50 ms and runs the scheduler once, so the lines appear on the
        // twentieth tick and not before.
        assertTrue(run("wait 1").contains("FenneVan » Loading Commands...\n"));
        assertTrue(log().endsWith("FenneVan » Thanks for using FenneVan!"));
    }

    @Test
    void updateCheckWarnsOpsOnlyOfAnotherVersion() throws Exception {
        assertTrue(log().contains("ERROR: Couldn't connect to the SpigotMC Servers."));
        assertNotNull(Main.getInstance());
        try {
            System.setProperty("spigot.latest.56741", Main.version);
            restart();
            String out = run("op Ann", "join Ann");
            assertTrue(out.contains("Latest version from FenneVan is installed =)") && !out.contains("WARNING"));
            // Without a restart, the next join already sees the new version.
            System.setProperty("spigot.latest.56741", "1.4.0");
            out = run("join Bob");
            assertTrue(out.contains("FenneVan » Warning: You haven't installed the latest version of FenneVan."));
            // Splitting with -1 keeps a trailing empty part, so the number of parts minus one is
            // the number of warning lines sent to Ann: exactly 3.
            assertEquals(3, out.split("\\[Ann\\] \\[!\\] WARNING", -1).length - 1);
            assertFalse(out.contains("[Bob]"));
            System.setProperty("spigot.latest.56741", "");
            restart();
            assertNotNull(Main.getInstance());
            run("op Ann", "join Ann");
        } finally {
            System.clearProperty("spigot.latest.56741");
        }
        // Once the property is cleared, the check fails to connect again and no warning follows.
        String out = run("join Cid");
        assertTrue(out.contains("ERROR: Couldn't connect") && !out.contains("WARNING"));
    }

    @Test
    void metricsPieReportsTheLanguage() throws Exception {
        assertTrue(log().contains("[Metrics] used_language: en"));
        server.stop();
        // The line is appended while the server is stopped, so the restart reads it.
        Files.write(CONFIG.toPath(), "language: de\n".getBytes("UTF-8"), StandardOpenOption.APPEND);
        restart();
        assertTrue(log().contains("[Metrics] used_language: de"));
    }

    @Test
    void balanceIsSavedOnQuitAndDisableAndReadBack() throws Exception {
        run("op Ann", "join Ann");
        assertEquals(1, new File("plugins/FenneVan/playerdata").list().length);
        assertTrue(run("Ann /money").contains(said("Ann", "currentmoney").replace("%money%", "100")));
        assertTrue(run("Ann /money Ann set 250", "quit Ann", "join Ann", "Ann /money").contains("You currently have: 250."));
        run("Ann /money Ann add 50");
        // restart stops the server without a quit, so 250 + 50 = 300 is only seen if the balance
        // is saved on disable.
        restart();
        assertTrue(run("join Ann", "Ann /money").contains("You currently have: 300."));
    }
}
