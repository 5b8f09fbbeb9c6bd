/*
 * Drives the money and report commands through console lines on a fresh server and compares each
 * reply with the config.yml text that said builds, with placeholders filled in by hand. Balances
 * start at 100.
 */
package tk.fennevan;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Money and reports. */
class MoneyReportTest extends ServerTest {

    @Test
    void moneyShowsPaysAndRefuses() {
        run("join Ann", "join Bob");
        assertTrue(run("Ann /money").contains(said("Ann", "currentmoney").replace("%money%", "100")));
        String out = run("Ann /money Bob pay 30");
        assertTrue(out.contains(said("Ann", "moneyPaid").replace("%money%", "30").replace("%player%", "Bob")));
        assertTrue(out.contains(said("Bob", "gotPaid").replace("%money%", "30").replace("%player%", "Ann")));
        // 71 is one more than the 70 Ann keeps after paying 30, so the payment is refused.
        assertTrue(run("Ann /money Bob pay 71").contains(said("Ann", "notEnoughMoney")));
        assertTrue(run("Ann /money Bob pay ten").contains(said("Ann", "mustNumber")));
        // Ann is not op, so add is refused.
        assertTrue(run("Ann /money Bob add 5").contains(said("Ann", "noperms")));
        assertTrue(run("Ann /money Bob").contains(said("Ann", "moneyuse")));
        // Nothing is printed between the two replies, and the totals show that only the 30 moved:
        // Ann 100 - 30 = 70, Bob 100 + 30 = 130.
        assertTrue(run("Ann /money", "Bob /money").contains("[Ann] FenneVan » You currently have: 70.\n> Bob /money\n[Bob] FenneVan » You currently have: 130."));
    }

    @Test
    void reportIsStoredAndAlertsLoggedInStaffOnly() {
        run("op Sam", "op Tom", "join Sam", "join Tom", "join Rex", "Sam /reportsystem login");
        String out = run("Rex /report Tom fly hack");
        // Both ops count as online staff, although only Sam logged in to the report system.
        assertTrue(out.contains(said("Rex", "thanksforreporting").replace("%target%", "Tom")) && out.contains("Current online staff members: 2"));
        assertTrue(out.contains("[Sam] FenneVan » Player Tom  got reported by Rex.. Reason: fly hack"));
        // Tom is an op but did not log in, so he gets no line.
        assertFalse(out.contains("[Tom]"));
        // A '$' in the reason must reach staff literally.
        assertTrue(run("Rex /report Tom sold it for $1").contains("[Sam] FenneVan » Player Tom  got reported by Rex.. Reason: sold it for $1"));
        assertTrue(run("Rex /report Rex x").contains(said("Rex", "report_why_report_yourself")));
        assertTrue(run("Rex /report Zed x").contains(said("Rex", "report_playernotexist").replace("%player%", "Zed")));
    }

    @Test
    void reportsystemLogsInAndOutOfTheStaffList() {
        String out = run("perm Uma fennevan.staff", "join Uma", "Uma /reportsystem login", "Uma /stafflist");
        // Uma has the staff permission without being op, and the list prints the player's
        // toString.
        assertTrue(out.contains("Report » Successfully logged in!") && out.contains("[Uma] FenneVan » current staff members: CraftPlayer{name=Uma}"));
        out = run("Uma /reportsystem logout", "Uma /stafflist");
        assertTrue(out.contains("Report » Successfully logged out!") && !out.contains("members: CraftPlayer{name=Uma}"));
        assertTrue(run("Uma /reportsystem").contains(said("Uma", "report_login_usage")));
    }

    @Test
    void reportlistShowsEachReportedPlayer() {
        run("op Vic", "join Vic", "join Wes", "Vic /report Wes spam", "Vic /report Wes more spam");
        // Two reports of Wes give a count of 2, shown with the latest reason.
        assertTrue(run("Vic /reportlist").contains("[Vic] FenneVan » Wes | reports: 2 | reason: more spam | by: Vic"));
        assertTrue(run("Wes /reportlist").contains(said("Wes", "noperms")));
    }
}
