<?xml version="1.0"?>
<!-- numbers the items with Counter and maps them with MappingTable; the table directory is a parameter;
     the due date is three days later with DateCalculator -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
	xmlns:counter="de.dalladex.eagle.transform.util.Counter"
	xmlns:mapping="de.dalladex.eagle.transform.util.MappingTable"
	xmlns:date="de.dalladex.eagle.transform.util.DateCalculator"
	exclude-result-prefixes="counter mapping date">
<xsl:param name="dir"/>
<xsl:template match="/">
	<xsl:value-of select="counter:setParameter(10, 5, 4)"/>
	<xsl:value-of select="mapping:setDir($dir)"/>
	<lines due="{date:addDays('20261230', 'yyyyMMdd', 3)}">
		<xsl:for-each select="order/item">
			<line pos="{counter:nextValue()}"><xsl:value-of select="mapping:getValue('products', string(.))"/></line>
		</xsl:for-each>
	</lines>
</xsl:template>
</xsl:stylesheet>
