/*
 * Lets the datetime package name time.Timestamp as Timestamp.
 */
package datetime

typealias Timestamp = time.Timestamp
