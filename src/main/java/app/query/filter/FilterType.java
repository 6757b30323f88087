/*
 * Lists the composite, field and unary filter kinds, plus a marker for when none is set.
 */
package app.query.filter;

public enum FilterType {
    COMPOSITE_FILTER,
    FIELD_FILTER,
    UNARY_FILTER,
    FILTERTYPE_NOT_SET
}
