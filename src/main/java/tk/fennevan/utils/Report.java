/*
 * Keeps an in-memory list of player reports with at most one entry per reported name, matched
 * ignoring case. createReport either builds a new report, which the constructor adds to REPORTS,
 * or updates the existing report's reason, reporter and count. delete takes a report out of the
 * list.
 */
package tk.fennevan.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Report {

    public static final List<Report> REPORTS = new ArrayList<>();

    private final String name;
    private final UUID uuid;
    private String reason;
    private String reporter;
    private int count;

    private Report(Player p, String reason, Player reporter) {
        this.name = p.getName();
        this.uuid = p.getUniqueId();
        this.reason = reason;
        this.reporter = reporter.getName();
        // count starts at 0, so a new report has count 1.
        this.count++;
        REPORTS.add(this);
    }

    public String getName() {
        return this.name;
    }

    public UUID getUuid() {
        return this.uuid;
    }

    public String getReason() {
        return this.reason;
    }

    public String getReporter() {
        return this.reporter;
    }

    public Player getPlayer() {
        // Null while the reported player is offline.
        return Bukkit.getPlayer(this.uuid);
    }

    public int getCount() {
        return this.count;
    }

    public static Report getReport(String name) {
        // Linear scan that returns the first name match, or null if there is none.
        for (Report r : REPORTS)
            if (r.name.equalsIgnoreCase(name))
                return r;
        return null;
    }

    public static Report createReport(Player p, String reason, Player reporter) {
        Report r = getReport(p.getName());
        if (r == null)
            return new Report(p, reason, reporter);
        else {
            // A third report on the same player gives count 3; only the latest reason and reporter
            // are kept.
            r.count++;
            r.reporter = reporter.getName();
            r.reason = reason;
            return r;
        }
    }

    public void delete() {
        REPORTS.remove(this);
    }
}
