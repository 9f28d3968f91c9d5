<%@ page contentType="text/html" %>
<%@ taglib uri="/hello" prefix="h" %>
<html>
<body>
<% String who = request.getParameter("who");
   if (who == null) who = "world"; %>
<h1>Hello <%= who %></h1>
<h:greet>greeting</h:greet>
<%@ include file="inc/footer.jsp" %>
</body>
</html>
