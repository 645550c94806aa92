/*
 * Declares an empty public class in the data package, with no members.
 */
package ts.util.data;

public class TSDataCRC {
}
