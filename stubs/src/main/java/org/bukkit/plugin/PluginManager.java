/*
 * Stand-in for the Bukkit 1.8 server's PluginManager: enables and disables plug-ins and passes
 * each fired event to every handler whose parameter type matches, in registration order (within a
 * listener, by method name), leaving out those that ignore an event already cancelled.
 */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private static class Handler {
        final JavaPlugin plugin;
        final Listener listener;
        final Method method;

        Handler(JavaPlugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }

    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    /**
     * Registers even for a disabled plug-in, whereas Bukkit throws IllegalPluginAccessException in
     * that case.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        Method[] methods = listener.getClass().getDeclaredMethods();
        // Bukkit orders handlers by their EventPriority, which this stub does not read, so only
        // names set the order here.
        Arrays.sort(methods, Comparator.comparing(Method::getName).thenComparing(Method::toString));
        for (Method m : methods)
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
                m.setAccessible(true);
                handlers.add(new Handler(plugin, listener, m));
            }
    }

    public void callEvent(Event event) {
        for (Handler h : new ArrayList<>(handlers))
            if (h.method.getParameterTypes()[0].isInstance(event) && h.plugin.isEnabled()
                    && !(event.isCancelled() && h.method.getAnnotation(EventHandler.class).ignoreCancelled()))
                try {
                    h.method.invoke(h.listener, event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Bukkit.getServer().print("Could not pass event " + event.getClass().getSimpleName() + " to " + h.plugin.getDescription().getName());
                    (e.getCause() != null ? e.getCause() : e).printStackTrace();
                }
    }

    public void enable(JavaPlugin plugin) {
        plugins.add(plugin);
        try {
            plugin.setEnabled(true);
        } catch (Throwable t) {
            Bukkit.getServer().print("Error occurred while enabling " + plugin.getDescription().getName() + ": " + t);
            t.printStackTrace();
            disable(plugin);
        }
    }

    private void disable(JavaPlugin plugin) {
        if (!plugin.isEnabled())
            return;
        try {
            plugin.setEnabled(false);
        } catch (Throwable t) {
            Bukkit.getServer().print("Error occurred while disabling " + plugin.getDescription().getName() + ": " + t);
            t.printStackTrace();
        }
        handlers.removeIf(h -> h.plugin == plugin);
    }

    public void disablePlugins() {
        for (JavaPlugin plugin : new ArrayList<>(plugins))
            disable(plugin);
    }
}
