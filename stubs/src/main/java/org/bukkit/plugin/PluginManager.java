/*
 * Stand-in for Bukkit's PluginManager: registerEvents finds a listener's @EventHandler methods,
 * and callEvent hands an event to each of them that takes its type. An exception thrown by a
 * handler is printed and the rest still run, as on a real server.
 */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin)
    {
        for (Method method : listener.getClass().getMethods())
        {
            if (method.isAnnotationPresent(EventHandler.class))
            {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    public void callEvent(Event event)
    {
        for (Map.Entry<Listener, Method> handler : handlers)
        {
            if (handler.getValue().getParameterTypes()[0].isInstance(event))
            {
                try
                {
                    handler.getValue().invoke(handler.getKey(), event);
                }
                catch (ReflectiveOperationException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
