<%@ page contentType="text/html" %>
<%@ taglib uri="/hello" prefix="h" %>
<html>
<body>
<% String who = request.getParameter("who"); %>
<h1>Hello <%= who == null ? "world" : who %></h1>
<h:greet>greeting</h:greet>
<%@ include file="inc/footer.jsp" %>
</body>
</html>
