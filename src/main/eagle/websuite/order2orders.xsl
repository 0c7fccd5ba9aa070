<?xml version="1.0" encoding="UTF-8"?>
<!-- Maps the web suite's order form to the EDIFACT ORDERS message of orders.format.xml -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" indent="yes" encoding="UTF-8"/>
	<xsl:template match="/order">
		<ORDERS>
			<UNH>
				<tag>UNH</tag>
				<reference>1</reference>
				<S009><type>ORDERS</type><version>D</version><release>96A</release><agency>UN</agency></S009>
			</UNH>
			<xsl:for-each select="line[product != '']">
				<SG25>
					<LIN>
						<tag>LIN</tag>
						<position><xsl:value-of select="position()"/></position>
						<item><xsl:value-of select="product"/></item>
					</LIN>
				</SG25>
			</xsl:for-each>
			<UNT>
				<tag>UNT</tag>
				<count><xsl:value-of select="count(line[product != '']) + 2"/></count>
				<reference>1</reference>
			</UNT>
		</ORDERS>
	</xsl:template>
</xsl:stylesheet>
