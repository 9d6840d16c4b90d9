/*
 * List adapter for share targets that inflates a row with an icon and a label for each ShareItem
 * and picks both from the item's type code. Rows are recycled through a ViewHolder stored as the
 * view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.jk.weabxzl.R;

import java.util.List;

public class ShareAdapter extends BaseAdapter {
    public Context context;
    public List<ShareItem> items;

    public ShareAdapter(Context context, List<ShareItem> shareItems) {
        this.context = context;
        this.items = shareItems;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (items != null && items.size() > 0) {
            return items.get(position);
        } else {
            return null;
        }
    }

    /**
     * Every row reports id 0, so item ids do not tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout_ attributes are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.share_view_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.share_iv);
            holder.label = (TextView) convertView.findViewById(R.id.share_text);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder that the inflate branch stored as its tag.
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, items.get(position));
        return convertView;
    }

    private void bindItem(ViewHolder holder, ShareItem item) {
        // Type codes 1, 2, 5 and 4 each set a matching icon and label. Any other code changes
        // nothing, so a recycled row keeps the previous item's icon and text.
        if (item.getType() == 1) {
            holder.icon.setImageResource(R.drawable.umeng_socialize_wechat);
            holder.label.setText(R.string.umeng_socialize_text_weixin_key);
        } else if (item.getType() == 2) {
            holder.icon.setImageResource(R.drawable.umeng_socialize_wxcircle);
            holder.label.setText(R.string.umeng_socialize_text_weixin_circle_key);
        } else if (item.getType() == 5) {
            holder.icon.setImageResource(R.drawable.umeng_socialize_qq);
            holder.label.setText(R.string.umeng_socialize_text_qq_key);
        } else if (item.getType() == 4) {
            holder.icon.setImageResource(R.drawable.umeng_socialize_qzone);
            holder.label.setText(R.string.umeng_socialize_text_qq_zone_key);
        } else {
            item.getType();
        }

    }

    public class ViewHolder {
        public ImageView icon;
        public TextView label;
    }
}
