package com.xl.dictionary.model;

import com.xl.common.CommonUtil;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Synchronous XML fetch and DOM helpers for MainProxy.getWikiWordList.
 */
public class XMLParser {

  /**
   * The body of the answer, or null when the request fails.
   */
  public String getXmlFromUrl(String url) {
    return CommonUtil.loadStringFromURL(url);
  }

  public Document getDomElement(String xml) throws Exception {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new InputSource(new StringReader(xml)));
  }

  /**
   * Text of the first element named tag under item, or "" when there is none.
   */
  public String getValue(Element item, String tag) {
    NodeList nodes = item.getElementsByTagName(tag);
    return nodes.getLength() > 0 ? nodes.item(0).getTextContent() : "";
  }

  /**
   * The attribute of the first element named tag under item, or "" when there is none.
   */
  public String getValueByAttributes(Element item, String tag, String attribute) {
    NodeList nodes = item.getElementsByTagName(tag);
    return nodes.getLength() > 0 ? ((Element) nodes.item(0)).getAttribute(attribute) : "";
  }
}
