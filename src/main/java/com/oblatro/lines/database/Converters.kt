/*
 * Room type converters that store Joda DateTime and LocalDateTime values as ISO-8601 strings. Null
 * passes through as null in both directions, so nullable columns stay null.
 */
package com.oblatro.lines.database

import androidx.room.TypeConverter
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.format.ISODateTimeFormat

class Converters {

    /**
     * A full ISO date-time formatter, with milliseconds and offset, used for writing both types
     * and for reading DateTime.
     */
    private val isoDateTimeFormatter = ISODateTimeFormat.dateTime()
    /**
     * Accepts a date alone or a date with a time, so a stored date-only string still reads back,
     * with the time set to midnight.
     */
    private val isoLocalDateTimeParser = ISODateTimeFormat.localDateOptionalTimeParser()

    @TypeConverter
    fun stringToDateTime(value: String?): DateTime? {
        return if (value != null) {
            isoDateTimeFormatter.parseDateTime(value)
        } else {
            null
        }
    }

    @TypeConverter
    fun dateTimeToString(dateTime: DateTime?): String? {
        return if (dateTime != null) {
            isoDateTimeFormatter.print(dateTime)
        } else {
            null
        }
    }

    @TypeConverter
    fun stringToLocalDateTime(value: String?): LocalDateTime? {
        return if (value != null) {
            isoLocalDateTimeParser.parseLocalDateTime(value)
        } else {
            null
        }
    }

    @TypeConverter
    fun localDateTimeToString(localDateTime: LocalDateTime?): String? {
        return if (localDateTime != null) {
            isoDateTimeFormatter.print(localDateTime)
        } else {
            null
        }
    }
}
