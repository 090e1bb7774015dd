/*
 * Opens a date picker set to today that allows dates from 120 years ago up to the current moment.
 */
package app.common

import android.app.Activity
import android.app.DatePickerDialog
import java.util.Calendar

object DatePickerHelper {
    fun showDatePicker(context: Activity, listener: DatePickerDialog.OnDateSetListener) {
        val minDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        val currentDate = Calendar.getInstance()

        // Sets both bounds' milliseconds to their extremes before the year shifts.
        minDate.set(Calendar.MILLISECOND, minDate.getMinimum(Calendar.MILLISECOND))
        maxDate.set(Calendar.MILLISECOND, maxDate.getMaximum(Calendar.MILLISECOND))

        // For example, opened in year 2000 the earliest selectable date falls in 1880.
        minDate.add(Calendar.YEAR, -120)
        val minDateInMillis = minDate.time
        val minDateTime = minDateInMillis.time
        // maxDate is shifted five years ahead, but only minDate's time reaches the picker.
        maxDate.add(Calendar.YEAR, 5)
        // the picker is capped at the current moment, not at maxDate
        val maxDateTime = System.currentTimeMillis()
        val datePickerDialog = DatePickerDialog(context, listener, currentDate[Calendar.YEAR], currentDate[Calendar.MONTH], currentDate[Calendar.DATE])
        datePickerDialog.datePicker.minDate= minDateTime;
        datePickerDialog.datePicker.maxDate=maxDateTime;
        datePickerDialog.show()
    }
}
