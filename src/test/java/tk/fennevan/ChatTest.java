/*
 * Checks that a message marked for team chat reaches only players with the team permission. It
 * also checks that the greeting to SampleDev goes out whenever another player joins.
 */
package tk.fennevan;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Team chat and the greeting. */
class ChatTest extends ServerTest {

    @Test
    void teamChatReachesOnlyTeamMembers() {
        String out = run("perm Ann fennevan.*", "perm Ann fennevan.tc", "perm Bob fennevan.*", "perm Bob fennevan.tc",
                "join Ann", "join Bob", "join Cid", "Ann @thi @team");
        assertTrue(out.contains("[Bob] FenneVan » Ann | hi @team"));
        // Neither Cid nor a normal <Ann> chat line appears, so the team message stays out of
        // public chat.
        assertFalse(out.contains("[Cid]") || out.contains("<Ann>"));
    }

    @Test
    void sampleDevIsGreetedWheneverAPlayerJoins() {
        run("join SampleDev");
        assertTrue(run("join Bob").contains("[SampleDev] FenneVan » Der Server benutzt FenneVan v1.3.8 =)!"));
    }
}
