/*
 * Stand-in for the bStats 1.x Metrics class that the plug-in imports: no served bStats has this
 * API and its server can't be reached, so each chart's value is computed when it is added and
 * printed to the stand-in Bukkit 1.8 server's console instead of being sent.
 */
package tk.fennevan.pluginmetrics;

import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

    public Metrics(JavaPlugin plugin) {
    }

    public void addCustomChart(SimplePie chart) {
        String value;
        try {
            value = chart.callable.call();
        } catch (Exception e) {
            value = "failed: " + e;
        }
        Bukkit.getConsoleSender().sendMessage("[Metrics] " + chart.chartId + ": " + value);
    }

    public static class SimplePie {

        private final String chartId;
        private final Callable<String> callable;

        public SimplePie(String chartId, Callable<String> callable) {
            this.chartId = chartId;
            this.callable = callable;
        }
    }
}
