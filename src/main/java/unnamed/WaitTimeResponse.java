/*
 * AutoValue type holding one wait time in milliseconds, built by parse from a JSON object read off
 * a Reader.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class WaitTimeResponse {
    public abstract long getNextRequestWaitMillis();

    public static WaitTimeResponse parse(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Returns on the first nextRequestWaitMillis field; fields before it are skipped,
                // and fields after it are never read.
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    long waitMillis;
                    // Accepts the value as a JSON string or a number: "1500" and 1500 both give
                    // 1500, while a non-numeric string throws NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        waitMillis = Long.parseLong(jsonReader.nextString());
                    } else {
                        waitMillis = jsonReader.nextLong();
                    }
                    return new AutoValue_WaitTimeResponse(waitMillis);
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }
}
