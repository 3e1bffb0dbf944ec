/*
 * Callbacks for reporting HTML cleanup events: condition changes, HTML errors, ugly markup and
 * user-defined changes, each tied to the affected element.
 */
package app.core;

import org.htmlcleaner.audit.ErrorType;

public interface HtmlAuditListener {
    void fireConditionModification(RideFilter rideFilter, Element element);

    void fireHtmlError(boolean flag, Element element, ErrorType errorType);

    void fireUglyHtml(boolean flag, Element element, ErrorType errorType);

    void fireUserDefinedModification(boolean flag, Element element, ErrorType errorType);
}
