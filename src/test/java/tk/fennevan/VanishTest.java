/*
 * Vanishes ops through console lines and checks what other players see, which actions are
 * cancelled, and how the inventory is swapped out and back.
 */
package tk.fennevan;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Vanish, the Utils menu, /vanishlist and /saveinv; each test vanishes its own op. */
class VanishTest extends ServerTest {

    @Test
    void vanishHidesSwapsTheInventoryAndRefusesActions() {
        String out = run("op Ann", "join Ann", "join Bob", "give Ann DIRT 5", "Ann /vanish", "inv Ann",
                "break Ann", "place Ann", "interact Ann", "pickup Ann DIAMOND", "join Cid");
        // Vanishing stores Ann's 5 dirt and leaves only the Utils chest in slot 4. Cid, joining
        // later, cannot see her either.
        assertTrue(out.contains("Bob: can no longer see Ann") && out.contains("Ann's inventory: 4=CHEST x1 \"Utils\""));
        assertTrue(out.contains("Cid: can no longer see Ann"));
        // The interact shows AIR because the slot Ann holds is empty once the dirt is stored.
        for (String action : new String[] { "breaks a block", "places a block", "right-clicks with AIR x1", "picks up DIAMOND x1" })
            assertTrue(out.contains("Ann: " + action + " (cancelled)"), action);
        out = run("Ann /vanish", "inv Ann", "break Ann");
        assertTrue(out.contains(said("Ann", "unvanish")) && out.contains("Bob: can see Ann"));
        // Unvanishing puts the 5 dirt back in slot 0, and the block break now goes ahead, with no
        // '(cancelled)'.
        assertTrue(out.contains("Ann's inventory: 0=DIRT x5") && out.endsWith("Ann: breaks a block"));
    }

    @Test
    void utilsMenuFlyAndClearButtons() {
        // A plain chest, not the Utils one, must not make the interact handler throw.
        assertFalse(run("op Eve", "join Eve", "give Eve CHEST", "interact Eve").contains("Could not pass event"));
        // Slot 4 holds the Utils chest. Slot 2 of its menu turns flight on, and the click itself
        // is cancelled.
        String out = run("Eve /vanish", "hold Eve 4", "interact Eve", "click Eve 2");
        assertTrue(out.contains("Eve: opens Utils: ") && out.contains("Eve: allow flight true\n" + said("Eve", "flyon")));
        assertTrue(out.endsWith("Eve: clicks slot 2 (cancelled)"));
        out = run("interact Eve", "give Eve DIRT", "click Eve 6", "inv Eve");
        // Slot 6 clears the inventory but keeps the Utils chest in slot 4.
        assertTrue(out.contains(said("Eve", "CI")) && out.endsWith("Eve's inventory: 4=CHEST x1 \"Utils\""));
    }

    @Test
    void vanishlistNamesTheVanished() {
        assertTrue(run("op Cid", "join Cid", "Cid /vanish", "Cid /vanishlist").contains("[Cid] FenneVan » current vanished players: Cid"));
    }

    @Test
    void quittingEndsVanishAndEveryoneKeepsTheInventory() {
        String out = run("op Dan", "join Dan", "join Eli", "give Dan DIRT", "Dan /vanish", "quit Dan", "join Dan", "inv Dan", "Dan /vanishlist");
        // Quitting while vanished ends the vanish: the dirt is back, Eli sees Dan, and the vanish
        // list no longer names him.
        assertTrue(out.contains("Dan's inventory: 0=DIRT x1") && out.contains("Eli: can see Dan"));
        assertFalse(out.contains("players: Dan"));
        assertTrue(run("join Bob", "give Bob DIAMOND", "quit Bob", "join Bob", "inv Bob").endsWith("Bob's inventory: 0=DIAMOND x1"));
    }

    @Test
    void saveinvStoresClearsAndGivesBack() {
        String out = run("op Fay", "join Fay", "give Fay DIRT", "Fay /saveinv clear", "inv Fay");
        assertTrue(out.contains(said("Fay", "SaveInvcl")) && out.endsWith("Fay's inventory: empty"));
        out = run("Fay /saveinv back", "inv Fay");
        assertTrue(out.contains(said("Fay", "invback")) && out.endsWith("Fay's inventory: 0=DIRT x1"));
        // After /cl, a second back leaves the inventory empty, so the saved inventory is given
        // back only once.
        assertTrue(run("Fay /cl", "Fay /saveinv back", "inv Fay").endsWith("Fay's inventory: empty"));
    }
}
