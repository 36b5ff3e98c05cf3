<%-- Included in the head of the log-on page. Every browser gets the same page, so it adds nothing. --%>
