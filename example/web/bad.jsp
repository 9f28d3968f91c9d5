<html>
<body>
<%@ page bogus="true" %>
</body>
</html>
