package com.xl.dictionary.model;

import com.xl.dictionary.model.vo.WikipediaResultVO;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Parses an opensearch XML answer with WikipediaContentHandler.
 */
public class WikipediaXmlParser {

  /**
   * Null when the text is not well-formed XML or holds no Section.
   */
  public static ArrayList<WikipediaResultVO> ParseXml(String xml) {
    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      // The handler matches on localName, which only a namespace-aware parser fills in.
      factory.setNamespaceAware(true);
      XMLReader reader = factory.newSAXParser().getXMLReader();
      WikipediaContentHandler handler = new WikipediaContentHandler();
      reader.setContentHandler(handler);
      reader.parse(new InputSource(new StringReader(xml)));
      return handler.getWikiList();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
