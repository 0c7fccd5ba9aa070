<?xml version="1.0" encoding="UTF-8"?>
<!-- Maps the web suite's order form to the EDIFACT ORDERS message of orders.format.xml: the delivery
     date (DTM), and per line with a product its LIN and, with a quantity, its QTY -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" indent="yes" encoding="UTF-8"/>
	<xsl:template match="/order">
		<ORDERS>
			<UNH>
				<tag>UNH</tag>
				<reference>1</reference>
				<S009><type>ORDERS</type><version>D</version><release>96A</release><agency>UN</agency></S009>
			</UNH>
			<DTM>
				<tag>DTM</tag>
				<C507><qualifier>2</qualifier><date><xsl:value-of select="translate(buyer/date, '-', '')"/></date><format>102</format></C507>
			</DTM>
			<xsl:for-each select="line[product != '']">
				<SG25>
					<LIN>
						<tag>LIN</tag>
						<position><xsl:value-of select="position()"/></position>
						<item><xsl:value-of select="product"/></item>
					</LIN>
					<xsl:if test="quantity != ''">
						<QTY>
							<tag>QTY</tag>
							<C186><qualifier>21</qualifier><quantity><xsl:value-of select="quantity"/></quantity></C186>
						</QTY>
					</xsl:if>
				</SG25>
			</xsl:for-each>
			<UNT>
				<tag>UNT</tag>
				<count><xsl:value-of select="count(line[product != '']) + count(line[product != ''][quantity != '']) + 3"/></count>
				<reference>1</reference>
			</UNT>
		</ORDERS>
	</xsl:template>
</xsl:stylesheet>
