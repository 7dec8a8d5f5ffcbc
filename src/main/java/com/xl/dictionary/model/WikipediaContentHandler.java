/*
 * SAX handler that turns Wikipedia opensearch XML into a list of WikipediaResultVO. startElement
 * clears the text buffer, starts the list at Section and a new result at Item, and takes the Image
 * source attribute. endElement copies the collected text of Text, Url and Description into the
 * current result and adds the result to the list when its Item ends. Child elements write to the
 * result made by the most recent Item start, so callbacks must arrive in document order.
 * getWikiList stays null if no Section was parsed.
 */
package com.xl.dictionary.model;

import com.xl.dictionary.model.vo.WikipediaResultVO;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WikipediaContentHandler  extends DefaultHandler {

  public StringBuilder builder = null;
  public ArrayList<WikipediaResultVO> wikiList = null;
  public WikipediaResultVO wikiDataVo;


  @Override
  public void characters(char[] ch, int start, int length)
      throws SAXException
  {
    // May be called several times per element, so chunks are appended whole, and the element's
    // text is trimmed when it ends: "ice " + "cream" gives "ice cream".
    String string = new String(ch, start, length);
    builder.append(string);
  }

  @Override
  public void endElement(String uri, String localName, String qName)
      throws SAXException {
    try
    {
      if (localName.equals("Text"))
      {
        wikiDataVo.setText(builder.toString().trim());
      }

      else if (localName.equals("Url"))
      {
        wikiDataVo.setUrl((builder.toString().trim()));
      }
      else if (localName.equals("Description"))
      {
        wikiDataVo.setDescription((builder.toString().trim()));
      }
      else if (localName.equals("Item"))
      {
        // If an Item ends before any Section has started, wikiList is still null. The exception is
        // caught and printed, and that item is lost.
        wikiList.add(wikiDataVo);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public ArrayList<WikipediaResultVO> getWikiList()
  {
    return this.wikiList;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
      throws SAXException {

    // Reset the builder to parse the next string
    builder = new StringBuilder();
    try
    {
      if (localName.equals("Section"))
      {
        wikiList = new ArrayList<WikipediaResultVO>();
      }
      else if (localName.equals("Item"))
      {
        wikiDataVo = new WikipediaResultVO();
      }
      else if(localName.equals("Image") && attributes != null)
      {
        wikiDataVo.setImageUrl(attributes.getValue("source"));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }


}
