/*
 * Stand-in for SpigotMC's legacy update endpoint, which the Bukkit 1.8 server's plug-ins reach
 * over https: the stand-in server answers https://api.spigotmc.org/legacy/update.php?resource=N
 * itself, the system property spigot.latest.N being the whole body. Without that setting, and for
 * any other https host, the connection fails as it does offline.
 */
package org.bukkit.craftbukkit;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

public class UpdateEndpoint extends URLStreamHandler implements URLStreamHandlerFactory {

    private static boolean installed;

    /** Once a JVM, as Java allows. */
    public static synchronized void install() {
        if (!installed)
            URL.setURLStreamHandlerFactory(new UpdateEndpoint());
        installed = true;
    }

    public URLStreamHandler createURLStreamHandler(String protocol) {
        return "https".equals(protocol) ? this : null;
    }

    protected URLConnection openConnection(URL url) throws IOException {
        if (!"api.spigotmc.org".equals(url.getHost()) || !"/legacy/update.php".equals(url.getPath()))
            throw new UnknownHostException(url.getHost());
        return new HttpURLConnection(url) {
            private final ByteArrayOutputStream body = new ByteArrayOutputStream();

            public OutputStream getOutputStream() {
                return body;
            }

            public InputStream getInputStream() throws IOException {
                String latest = System.getProperty("spigot.latest." + url.getQuery().replaceAll(".*resource=([0-9]+).*", "$1"));
                if (latest == null)
                    throw new UnknownHostException(url.getHost());
                return new ByteArrayInputStream(latest.getBytes(StandardCharsets.UTF_8));
            }

            public void connect() {
            }

            public void disconnect() {
            }

            public boolean usingProxy() {
                return false;
            }
        };
    }
}
