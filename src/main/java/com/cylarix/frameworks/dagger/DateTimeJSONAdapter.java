/*
 * Gson adapter that writes Joda DateTime values as ISO-8601 strings without milliseconds and
 * parses them back with the same format.
 */
package com.cylarix.frameworks.dagger;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class DateTimeJSONAdapter extends TypeAdapter<DateTime> {

  @Override
  public void write(JsonWriter out, DateTime value) throws IOException {
    // Drops milliseconds, so 12:30:45.678 is written as 12:30:45 with its zone offset.
    out.value(value.toString(ISODateTimeFormat.dateTimeNoMillis()));
  }

  @Override
  public DateTime read(JsonReader in) throws IOException {
    return DateTime.parse(in.nextString(), ISODateTimeFormat.dateTimeNoMillis());
  }
}
