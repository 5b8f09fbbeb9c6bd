/* Stand-in for the Bukkit 1.8 server's scheduler: tasks run on the server thread after their delay in ticks. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private static class Task {
        final JavaPlugin plugin;
        final Runnable runnable;
        final long due;

        Task(JavaPlugin plugin, Runnable runnable, long due) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.due = due;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private long tick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        tasks.add(new Task(plugin, task, tick + delay));
    }

    /** One tick; the due tasks of enabled plug-ins run. */
    public void tick() {
        tick++;
        for (Task t : new ArrayList<>(tasks))
            if (t.due <= tick) {
                tasks.remove(t);
                if (t.plugin.isEnabled())
                    try {
                        t.runnable.run();
                    } catch (Throwable e) {
                        Bukkit.getServer().print("Task of " + t.plugin.getDescription().getName() + " threw " + e);
                        e.printStackTrace();
                    }
            }
    }
}
