/*
 * Names three outcome levels: success, warning and error.
 */
package app.common

enum class ResultStatus {
    SUCCESS,
    WARNING,
    ERROR
}
