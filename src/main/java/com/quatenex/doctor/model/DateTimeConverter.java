package com.quatenex.doctor.model;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import org.joda.time.DateTime;

/**
 * Stores a DateTime as epoch milliseconds, and null maps to null in both directions. The zone is
 * not stored, so loaded values use the default zone.
 */
public class DateTimeConverter extends TypeConverter<Long, DateTime> {

    /**
     * @param model The object to convert to the database.
     * @return The value to put into the DB.
     */
    @Override
    public Long getDBValue(DateTime model) {
        return model == null ? null : model.getMillis();
    }

    /**
     * @param data The value that comes from the DB.
     * @return The object model.
     */
    @Override
    public DateTime getModelValue(Long data) {
        return data == null ? null : new DateTime(data);
    }
}
