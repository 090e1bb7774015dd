/*
 * Takes a snapshot of the current date and time into editable fields when it is built. Changing a
 * field does not update calendar.
 */
package app.common

import java.util.Calendar

class DateBuilder {
    val calendar: Calendar = Calendar.getInstance()
    var year: Int = calendar.get(Calendar.YEAR)
    /**
     * Uses Calendar's zero-based months, so January is 0.
     */
    var month: Int = calendar.get(Calendar.MONTH)
    var dayOfMonth: Int = calendar.get(Calendar.DAY_OF_MONTH)
    var hourOfDay: Int = calendar.get(Calendar.HOUR_OF_DAY)
    var minute: Int = calendar.get(Calendar.MINUTE)
    var seconds: Int = calendar.get(Calendar.SECOND)

    override fun toString(): String {
        return "MyDateBuilder(year=$year, month=$month, dayOfMonth=$dayOfMonth, hourOfDay=$hourOfDay, minute=$minute, seconds=$seconds)"
    }
}
