/*
 * Looks words up through the Wikipedia opensearch API in three ways. checkWikiList asks for JSON,
 * checks whether the word itself is among the returned titles, and stores that result in the
 * bookmark database. getWikiList asks for XML without blocking and passes the parsed list to the
 * registered listener. getWikiWordList fetches and parses XML inside the call and returns the
 * list. One shared instance is reached through getInstance.
 */
package com.xl.dictionary.model;

import android.content.Context;
import android.net.Uri;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.xl.dictionary.app.AppConstants;
import com.xl.dictionary.model.db.BookmarkDAO;
import com.xl.dictionary.model.vo.WikiVO;
import com.xl.dictionary.model.vo.WikipediaResultVO;
import com.xl.dictionary.model.vo.WordVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MainProxy {

  private Context ctx;
  private static MainProxy instance = null;

  private String data;

  public static final String KEY_ITEM = "Item"; // parent node
  public static final String KEY_TEXT = "Text";
  public static final String KEY_DESCRIPTION = "Description";
  public static final String KEY_URL = "Url";
  public static final String KEY_IMAGE_URL = "Image";
  public static final String KEY_ATTRIBUTE_SOURCE = "source";

  public static final String URL = "https://en.wiktionary.org/w/index.php?title=";

  /**
   * Created on the first call and reused after that, so every caller shares the same listener and
   * ctx.
   */
  public static MainProxy getInstance() {
    if (instance == null) {
      instance = new MainProxy();
    }
    return instance;
  }

  /**
   * getWikiList calls this with null when the request fails and with the parsed list when it
   * succeeds.
   */
  public interface MainProxyListener {
    public void onWikipediaSearchSuccess(ArrayList<WikipediaResultVO> wikiList);
  }

  public MainProxyListener mListener;

  /**
   * Returns before the response arrives. On an HTTP 200 JSON array it sets wordData.showWikiBtn
   * and stores the result. A failure, another status or a parse error leaves both unchanged, and
   * exceptions are printed and swallowed.
   */
  public void checkWikiList(final WordVO wordData) {

    try {
      // Spaces become underscores, e.g. "ice cream" becomes "ice_cream", and the word is URL-encoded.
      String requestUrl = AppConstants.WIKI_URL + "?action=opensearch&search=" + Uri.encode(wordData.word.replaceAll(" ", "_")) + "&format=json";
      AsyncHttpClient client = new AsyncHttpClient();
      client.get(requestUrl, new JsonHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

          if (statusCode == HttpStatus.SC_OK) {
            try {
              // ["word", ["word",...], [], ["http://en.wikipedia.org/wiki/word",...]]
              String titleText = response.getString(0).replaceAll("_", " ");
              // Element 1 is the array of titles, e.g. ["Ice cream","Ice cream cone"]. Each is
              // lowercased, giving ["ice cream", "ice cream cone"].
              JSONArray titleList = response.getJSONArray(1);
              List<String> titles = new ArrayList<String>();
              for (int i = 0; i < titleList.length(); i++)
                titles.add(titleList.getString(i).toLowerCase());

              // The match ignores case. For example, an echoed "ice cream" against ["ice cream",
              // "ice cream cone"] gives index 0, so the link is shown. If the word is not in the
              // list, indexOf gives -1 and the flag is false.
              int matchedPos = titles.indexOf(titleText.toLowerCase());

              WikiVO wikiVO = new WikiVO();
              if(matchedPos >= 0){
                wikiVO.iswikilink = true;
                wordData.showWikiBtn = true;
              }else{
                wikiVO.iswikilink = false;
                wordData.showWikiBtn = false;
              }

              wikiVO.wordid = wordData.id;
              // Milliseconds since the epoch. BookmarkDAO.updateWikiLink ignores a stored row once
              // this is more than seven days old.
              wikiVO.lastupdated = new Date().getTime();

              // insertWiki uses replace on a table keyed by word id, so a repeated check
              // overwrites the earlier row for the word.
              insertWikiLinks(wikiVO);

            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      });


    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void insertWikiLinks(WikiVO data){
    BookmarkDAO dao = BookmarkDAO.getInstace(ctx);
    dao.insertWiki(data);
  }

  /**
   * Always returns null. Results reach the caller only through mListener.onWikipediaSearchSuccess.
   */
  public ArrayList<WikipediaResultVO> getWikiList(String keyword){
    String word = Uri.encode(keyword.replaceAll(" ", "_"));

    String requestUrl = AppConstants.WIKI_URL + "?action=opensearch&search=" + word + "&format=xml";

    AsyncHttpClient client = new AsyncHttpClient();
    client.get(requestUrl, new AsyncHttpResponseHandler() {

      @Override
      public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if(mListener != null){
          mListener.onWikipediaSearchSuccess(null);
        }
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        // The response is dropped if no listener is set.
        ArrayList<WikipediaResultVO> result =  WikipediaXmlParser.ParseXml(new String(responseBody));

        if(mListener != null){
          mListener.onWikipediaSearchSuccess(result);
        }
      }



    });

    return null;
  }

  /**
   * Unlike getWikiList, this builds and returns the list within the call. Any exception gives null
   * rather than an empty list.
   */
  public ArrayList<WikipediaResultVO> getWikiWordList(String keyword){
    try {
      String word = Uri.encode(keyword.replaceAll(" ", "_"));
      ArrayList<WikipediaResultVO> result = new ArrayList<WikipediaResultVO>();

      String requestUrl = AppConstants.WIKI_URL + "?action=opensearch&search=" + word + "&format=xml";

      XMLParser parser = new XMLParser();
      String xml = parser.getXmlFromUrl(requestUrl); // getting XML
      Document doc = parser.getDomElement(xml); // getting DOM element


      // Each Item element becomes one result. Text, description and URL come from its child
      // elements, and the image URL comes from the source attribute of its Image child.
      NodeList nl = doc.getElementsByTagName(KEY_ITEM);
      // looping through all item nodes <item>
      for (int i = 0; i < nl.getLength(); i++) {

        Element e = (Element) nl.item(i);

        WikipediaResultVO data = new WikipediaResultVO();

        data.setText(parser.getValue(e, KEY_TEXT));
        data.setDescription(parser.getValue(e, KEY_DESCRIPTION));

        data.setUrl(parser.getValue(e, KEY_URL));

        data.setImageUrl(parser.getValueByAttributes(e, KEY_IMAGE_URL, KEY_ATTRIBUTE_SOURCE));

        result.add(data);

      }


      return result;


    }
    catch (Exception ex){
      ex.printStackTrace();
      return null;
    }
  }

  /**
   * Replaces any earlier listener, because only one is kept.
   */
  public void setListener(MainProxyListener listener) {
    this.mListener = listener;
  }

}
