package tk.fennevan.mkremins.fanciful;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Implemented by parts of a chat message that write themselves onto one shared JsonWriter.
 */
interface JsonRepresentedObject {

    /**
     * Serializes the object to a chat JSON segment.
     *
     * @param writer The writer that receives the JSON data of the object.
     * @throws IOException Thrown if an exception was thrown during writing to the stream.
     */
    void writeJson(JsonWriter writer) throws IOException;

}
