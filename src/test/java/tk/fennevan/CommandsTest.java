/*
 * Exercises the player commands through ServerTest's run. Setup lines such as give, move, storm
 * and perm change the test server, and a player line types a command. Each assertion looks for the
 * server's trace of the effect, then the configured reply built by said. Most tests cover the
 * success reply, the usage or permission reply and, where a name is read, an unknown name.
 */
package tk.fennevan;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Commands a player types; Ann is op, Bob has no permission. */
class CommandsTest extends ServerTest {

    @BeforeEach
    void players() {
        run("op Ann", "join Ann", "join Bob");
    }

    @Test
    void gmSetsTheModeOrAnswersItsUsage() {
        // The trace comes before the reply, so the mode is set before the message is sent.
        assertTrue(run("Ann /gm c").contains("Ann: game mode CREATIVE\n" + said("Ann", "gm_creative")));
        assertTrue(run("Ann /gm 0").contains("Ann: game mode SURVIVAL\n" + said("Ann", "survival_gm")));
        assertTrue(run("Ann /gm 4").contains(said("Ann", "gm_use")));
    }

    @Test
    void healAndFeedNeedTheirPermissions() {
        // The food trace after health shows that /heal feeds as well.
        assertTrue(run("Ann /heal").contains("Ann: health 20.0\nAnn: food 40\n" + said("Ann", "heal")));
        assertTrue(run("Ann /feed").contains("Ann: food 40\n" + said("Ann", "eat")));
        // Bob lacks both permissions, so no food trace appears for either command.
        assertFalse(run("Bob /heal", "Bob /feed").contains("food"));
    }

    @Test
    void flyToggles() {
        assertTrue(run("Ann /fly").contains("Ann: allow flight true\n" + said("Ann", "flyon")));
        assertTrue(run("Ann /fly").contains("Ann: allow flight false\n" + said("Ann", "flyoff")));
    }

    @Test
    void clClearsTheInventory() {
        String out = run("give Ann DIRT", "Ann /cl", "inv Ann");
        assertTrue(out.contains(said("Ann", "CI")) && out.endsWith("Ann's inventory: empty"));
    }

    @Test
    void dayAndNightSetTheTime() {
        // Day and night set the world time to 1000 and 14000 ticks.
        assertTrue(run("Ann /day").contains("world: time 1000\n" + said("Ann", "daymsg")));
        assertTrue(run("Ann /night").contains("world: time 14000\n" + said("Ann", "nightmsg")));
    }

    @Test
    void sunEndsStormAndThunder() {
        assertTrue(run("storm", "Ann /sun").contains("world: thunder false\nworld: storm false\n" + said("Ann", "weathersun")));
    }

    @Test
    void fennevanShowsTheCredits() {
        // Bob holds no permission, yet /fennevan answers him.
        assertTrue(run("Bob /fennevan").contains("[Bob] FenneVan v1.3.8 by DevAuthor"));
    }

    @Test
    void svhelpListsTheCommands() {
        String out = run("Bob /svhelp");
        assertTrue(out.contains("[Bob] /feed | feeds you.") && out.contains("[Bob] /bc | broadcasts a message."));
    }

    @Test
    void pingShowsTheHandlesPing() {
        // The number after the name in join sets that player's ping, which /ping appends after the
        // configured text.
        assertTrue(run("join Cid 42", "Cid /ping").contains(said("Cid", "ping") + "42"));
    }

    @Test
    void tsAnswersItsTextOrNoPerms() {
        assertTrue(run("Ann /ts").contains(said("Ann", "ts")));
        assertTrue(run("Bob /ts").contains(said("Bob", "noperms")));
    }

    @Test
    void broadcastReachesEveryPlayer() {
        // The typed &6 is translated like the config text, so it does not appear in either
        // player's output.
        String out = run("Ann /bc hi &6all");
        assertTrue(out.contains("[Ann] FenneVan » hi all") && out.contains("[Bob] FenneVan » hi all"));
        assertTrue(run("Ann /broadcast").contains(said("Ann", "Broadcast_Usage")));
    }

    @Test
    void getUUIDNamesTheUUID() {
        // The expected ID is the name-based UUID an offline-mode server gives Bob.
        UUID bob = UUID.nameUUIDFromBytes("OfflinePlayer:Bob".getBytes());
        assertTrue(run("Ann /getUUID Bob").contains(said("Ann", "getUUID").replace("%player%", "Bob").replace("%uuid%", bob.toString())));
        assertTrue(run("Ann /getuuid").contains(said("Ann", "getuuid_usage")));
        assertTrue(run("Ann /getUUID Zed").contains(said("Ann", "playeroffline")));
    }

    @Test
    void tpTakesTheSenderOrTheFirstPlayer() {
        assertTrue(run("move Bob", "Ann /tp Bob").contains("Ann: teleported to 1.0 64.0 0.0\n" + said("Ann", "tptotarget").replace("%player%", "Bob")));
        // Each move line shifts a player one block along x. Bob goes to Ann's spot at x 2, and
        // Ann, as the destination, gets tptoyou.
        assertTrue(run("move Ann", "Ann /tp Bob Ann").contains("Bob: teleported to 2.0 64.0 0.0\n" + said("Ann", "tptoyou").replace("%target%", "Bob")));
        // An unknown name fails with couldnttp, the same reply as a refused teleport.
        assertTrue(run("Ann /tp Zed").contains(said("Ann", "couldnttp")));
    }

    @Test
    void invseeOpensThePlayersInventory() {
        // The trace lists the opened inventory's slots, so the DIAMOND given to Bob must appear in
        // slot 0.
        assertTrue(run("give Bob DIAMOND", "Ann /invsee Bob").contains("Ann: opens container.inventory: 0=DIAMOND x1"));
        assertTrue(run("Ann /invsee").contains(said("Ann", "invseenoplayer")));
        assertTrue(run("Ann /invsee Zed").contains(said("Ann", "playeroffline")));
        assertTrue(run("Bob /invsee Ann").contains(said("Bob", "noperms")));
    }

    @Test
    void ecOpensTheOwnOrForStaffAnotherEnderChest() {
        assertTrue(run("Ann /ec").contains("Ann: opens container.enderchest: empty\n" + said("Ann", "ec_successfully_opened")));
        assertTrue(run("Ann /ec Bob").contains(said("Ann", "ecseeother").replace("%player%", "Bob")));
        // Holding only fennevan.ec, Bob may open his own chest, but naming Ann falls through to
        // ecusage.
        assertTrue(run("perm Bob fennevan.ec", "Bob /ec Ann").contains(said("Bob", "ecusage")));
    }

    @Test
    void freezeStopsMovesAndDamageUntilToggled() {
        String out = run("join Dan", "Ann /freeze Dan", "move Dan", "hit Ann Dan");
        assertTrue(out.contains(said("Ann", "frozeplayer").replace("%player%", "Dan")) && out.contains(said("Dan", "frozetargetmsg")));
        // While frozen, Dan's move is cancelled and he stays at x 0; Ann's hit on him is cancelled
        // too.
        assertTrue(out.contains("Dan: moves (cancelled)\nDan is at 0.0 64.0 0.0") && out.contains("Ann: hits Dan (cancelled)"));
        out = run("Ann /freeze Dan", "move Dan", "hit Ann Dan");
        assertTrue(out.contains(said("Ann", "unfrozeplayer").replace("%player%", "Dan")) && out.contains(said("Dan", "unfrozetargetmsg")));
        // Once unfrozen, the same move and hit go through: Dan reaches x 1 and drops from 20 to 18
        // health.
        assertTrue(out.contains("Dan is at 1.0 64.0 0.0") && out.contains("Dan: health 18.0"));
        assertTrue(run("Ann /freeze").contains(said("Ann", "freeze_usage")));
    }

    @Test
    void disableallDisablesThePluginAndSavesPlayerData() throws Exception {
        String reply = said("Ann", "disableall");
        // endsWith shows the disableall reply is the last output, sent before the plug-in goes
        // down.
        assertTrue(run("Ann /money Ann set 7", "Ann /disableall").endsWith(reply));
        assertNull(Main.getInstance());
        // After the restart, the money set to 7 before disabling is still there, so disabling
        // saved the player data.
        restart();
        assertTrue(run("join Ann", "Ann /money").contains("You currently have: 7."));
    }
}
