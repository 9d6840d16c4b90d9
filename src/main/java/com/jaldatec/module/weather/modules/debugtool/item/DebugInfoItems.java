/*
 * Loads the debug entries for one named category from an XML file into a list. initFromXML opens
 * the file named by mInputXMLFile, keeps the stream in mInputXML and feeds it through
 * XmlStreamParser to InternalXmlStreamHandler. The handler starts recording at the category
 * element whose first attribute equals mCurrCatType. It builds one DebugInfoItem per item element
 * from its tag and content children, appends it when the item closes, and sets mItemsCount when
 * the category closes. The stream stays open until selfDestroy, which must be called before
 * another initFromXML can parse.
 */
package com.jaldatec.module.weather.modules.debugtool.item;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.XmlStreamParser;

/**
 * 数据缓存。内容共享。
 */
public abstract class DebugInfoItems {
    public static final String TAG = "DebugInfoItems";
    // XML Parsing

    protected class InternalXmlStreamHandler implements XmlStreamParser.Handler {

        /**
         * @see XmlStreamParser.Handler.onStartDocument
         */
        @Override
        public void onStartDocument() {

        }

        /**
         * @see XmlStreamParser.Handler.onEndDocument
         */
        @Override
        public void onEndDocument() {

        }

        /**
         * @see XmlStreamParser.Handler.onStartElement
         */
        @Override
        public void onStartElement(XmlPullParser xmlParser) {
            String tag = xmlParser.getName();
            // 分类
            if (tag.equals(DEBUG_XML_CATOGARY)) {
                // Attributes are read by position, so attribute order in the XML matters: index 0
                // is compared with the requested category name, and index 1 is kept as the default
                // value.
                String strCateName = xmlParser.getAttributeValue(0);
                // 获取属性 name,判断是否是需要的xml块
                if (strCateName.equals(mCurrCatType)) {
                    mDefaultValue = xmlParser.getAttributeValue(1);// 默认值value
                    mStartRecord = true;
                }
            }
            //有效区域内才解析
            if (mStartRecord) {
                // 获取一个item
                if (tag.equals(DEBUG_XML_ITEM)) {
                    // Each item element gets a fresh instance, which the following tag and content
                    // children fill until the item closes.
                    mXmlItem = new DebugInfoItem();
                }
                // 获取item对应的key值
                if (tag.equals(DEBUG_XML_TAG)) {
                    try {
                        // nextText reads the element's text and leaves the parser on its end tag;
                        // on a read error only the trace is printed and the tag stays unset.
                        mXmlItem.setTag(xmlParser.nextText());
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // 获取item对应的内容值
                if (tag.equals(DEBUG_XML_CONTENT)) {
                    try {
                        // Content is stored under KEY.COMMENT with type COMMON, the only
                        // combination DebugInfoItem.getText displays.
                        String strContent = xmlParser.nextText();
                        mXmlItem.putString(DebugInfoItem.KEY.COMMENT, strContent);
                        mXmlItem.setType(DebugInfoItem.TYPE.COMMON);
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        /**
         * @see XmlStreamParser.Handler.onEndElement
         */
        @Override
        public boolean onEndElement(XmlPullParser xmlParser) {
            // Returns true only when the closing category tag ends the recording block; every
            // other end tag returns false.
            boolean isLoadDone = false;
            //分类
            if (xmlParser.getName().equals(DEBUG_XML_CATOGARY)) {
                if (mStartRecord) {
                    isLoadDone = true;
                    // The count is the whole list size, since the list is not cleared here. It
                    // therefore includes items added earlier through addDebugInfoItem or previous
                    // loads.
                    mItemsCount = mDebugInfoItems.size();
                    // Resetting the flag makes item elements in later categories with other names
                    // be ignored.
                    mStartRecord = false;
                }
            } else if (xmlParser.getName().equals(DEBUG_XML_ITEM)) {
                if (mStartRecord) {
                    // Only items inside the recorded category are appended; dropping the reference
                    // means the next item element starts from a new instance.
                    mDebugInfoItems.add(mXmlItem);
                    mXmlItem = null;
                }
            }
            return isLoadDone;
        }
    }

    public final static String DEBUG_XML_CATOGARY = "category";
    public final static String DEBUG_XML_ITEM = "item";
    public final static String DEBUG_XML_TAG = "tag";
    public final static String DEBUG_XML_CONTENT = "content";


    public String mDefaultValue;
    /**
     * Set from the list size when a category load finishes, or through setItemsCount;
     * addDebugInfoItem and clearDebugInfoItem do not change it.
     */
    public int mItemsCount;// 测调页面条目
    public String mInputXMLFile;
    public InputStream mInputXML;
    /**
     * True between the start and end of the requested category element; all item parsing is gated
     * on it.
     */
    public boolean mStartRecord;
    public String mCurrCatType;
    public DebugInfoItem mXmlItem;
    public ArrayList<DebugInfoItem> mDebugInfoItems = new ArrayList<DebugInfoItem>();// 条目

    public void addDebugInfoItem(DebugInfoItem item) {
        mDebugInfoItems.add(item);
    }

    public void clearDebugInfoItem() {
        mDebugInfoItems.clear();
    }

    public int getItemsCount() {
        return mItemsCount;
    }

    public void setItemsCount(int count) {
        this.mItemsCount = count;
    }

    public String getDefaultValue() {
        return mDefaultValue;
    }

    public DebugInfoItem getDebugInfoGroupItemByPos(int position) {
        return mDebugInfoItems.get(position);
    }

    public String getTagByPos(int position) {
        return mDebugInfoItems.get(position).getTag();
    }

    public void setTagByPos(int position, String snTag) {
        mDebugInfoItems.get(position).setTag(snTag);
    }

    public ArrayList<DebugInfoItem> getItemsList() {
        // Returns the live list, so changes made by the caller affect this object's items.
        return mDebugInfoItems;
    }

    /**
     * Closing and nulling the stream is what lets a later initFromXML parse again.
     */
    public void selfDestroy() {
        if (mInputXML != null) {
            try {
                mInputXML.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mInputXML = null;
        }
    }

    /**
     * 按分类名从xml文件初始化
     *
     * @param keytype 分类名
     **/
    public boolean initFromXML(String keytype) {
        // Stored before the checks because the handler compares category names against it during
        // parsing.
        mCurrCatType = keytype;

        // 文件不存在或已打开时不再解析
        File file = new File(mInputXMLFile);
        // A non-null stream means an earlier load has not been followed by selfDestroy; in that
        // case, or when the file is missing, nothing is parsed and false is returned.
        if (!file.exists() || mInputXML != null) {
            return false;
        }

        try {
            mInputXML = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        XmlStreamParser xmlParser = new XmlStreamParser(mInputXML,
                new InternalXmlStreamHandler());
        try {
            // Parse failures are only printed; the method still returns true, and items read
            // before the failure stay in the list.
            xmlParser.parse();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return true;
    }
}
