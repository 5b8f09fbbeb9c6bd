/*
 * Drives tempban, unban, tempmute and unmute end to end through ServerTest's run, which takes
 * script lines such as a join or a player typing a command. The collected output is then searched
 * for the configured reply that said builds. Zed never joins and serves as a name with no player
 * data.
 */
package tk.fennevan;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Tempban, unban, tempmute, unmute; Ann is op. */
class BanMuteTest extends ServerTest {

    @BeforeEach
    void ann() {
        run("op Ann", "join Ann");
    }

    @Test
    void tempbanKicksAndRefusesLoginUntilItExpires() throws Exception {
        // Bob is online when banned, so the output must show him kicked with the issuer, the
        // reason and a ban ID.
        String out = run("join Bob", "Ann /tempban Bob 1s cheating");
        assertTrue(out.contains("Bob was kicked: FenneVan\nYou've been temporarily banned from: Ann\nReason: cheatingBanID: "));
        assertTrue(out.contains("[Ann] [!] Ann banned Bob! Ban ID:[") && out.contains(said("Ann", "successfully_tempbanned").replace("%player%", "Bob")));
        assertTrue(run("join Bob").contains("Bob could not log in: ServCore\nIf you feel like this ban is unjustified"));
        // The ban lasts one second, so a 1.1-second sleep lets its end time pass before Bob joins
        // again.
        Thread.sleep(1100);
        assertTrue(run("join Bob").contains("Bob joined the game"));
        // After expiry unban answers notbanned, so the stored tempbanned flag had to be cleared
        // when the ban ran out.
        assertTrue(run("Ann /unban Bob").contains(said("Ann", "notbanned").replace("%player%", "Bob")));
        // An unparsable duration and a missing duration both answer with tempban_usage.
        assertTrue(run("Ann /tempban Bob 5x").contains(said("Ann", "tempban_usage")));
        assertTrue(run("Ann /tempban Bob").contains(said("Ann", "tempban_usage")));
        assertTrue(run("Ann /tempban Zed 1h").contains(said("Ann", "nodataforplayer").replace("%player%", "Zed")));
    }

    @Test
    void unbanLiftsTheBan() {
        // The expected text runs into the next script line, proving the unbanned reply is followed
        // directly by Cid's successful join.
        assertTrue(run("join Cid", "Ann /tempban Cid 1h", "Ann /unban Cid", "join Cid").contains(said("Ann", "unbanned").replace("%player%", "Cid") + "\n> join Cid\nCid joined the game"));
        assertTrue(run("Ann /unban Zed").contains(said("Ann", "nodataforplayer").replace("%player%", "Zed")));
        assertTrue(run("Ann /unban").contains(said("Ann", "wrongArgs")));
    }

    @Test
    void tempmuteCancelsChatUntilItExpires() throws Exception {
        assertTrue(run("join Dan", "Ann /tempmute Dan 1s").contains(said("Ann", "tempmutedtill").replace("%player%", "Dan")));
        String out = run("Dan hello");
        assertTrue(out.contains("[Dan] FenneVan » You're muted! reason: temporarily muted!you're muted till: "));
        assertFalse(out.contains("<Dan> hello"));
        Thread.sleep(1100);
        assertTrue(run("Dan hello").contains("[Ann] <Dan> hello"));
        // Tempmute reports a bad duration with tempbanmuteformat, not tempban's usage text.
        assertTrue(run("Ann /tempmute Dan 2x").contains(said("Ann", "tempbanmuteformat")));
        assertTrue(run("Ann /tempmute Zed 1m").contains(said("Ann", "nodataforplayer").replace("%player%", "Zed")));
    }

    @Test
    void unmuteLiftsTheMute() {
        String out = run("join Eve", "Ann /tempmute Eve 1h spam", "Ann /unmute Eve", "Eve hi");
        assertTrue(out.contains(said("Ann", "unmutedsuccessfully").replace("%player%", "Eve")) && out.contains(said("Eve", "unmuted").replace("%player%", "Ann")));
        // endsWith proves Eve's chat is the last output and is sent normally after the unmute.
        assertTrue(out.endsWith("[Eve] <Eve> hi"));
        assertTrue(run("Ann /unmute").contains(said("Ann", "unmutesyntax")));
        assertTrue(run("Ann /unmute Zed").contains(said("Ann", "nodataforplayer").replace("%player%", "Zed")));
    }
}
