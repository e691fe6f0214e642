/*
 * Turns the activity_repair layout into a view tree and exposes the root plus its repair and
 * loading animations, network-detail texts, site-result texts and toolbar as final fields. The
 * static inflate is the path that checks the views exist: it resolves twenty ids in a fixed order,
 * then either calls the constructor with everything it found or throws naming the first id
 * missing. getRoot hands back the tree's top view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;

public final class RepairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field is assigned once in the constructor and points into the one tree built by inflate;
   * calling inflate again yields a new binding over a separate tree rather than refreshing this
   * one.
   */
  @NonNull
  public final LottieAnimationView animRepair;

  @NonNull
  public final TextView netDnsConnect;

  @NonNull
  public final TextView netDnsLeak;

  @NonNull
  public final TextView netFirewall;

  @NonNull
  public final TextView netLatency;

  /**
   * netLoading, vpnLoading and webLoading are LottieAnimationView instances like animRepair, so
   * the layout must declare those ids on Lottie views or the typed lookups fail.
   */
  @NonNull
  public final LottieAnimationView netLoading;

  @NonNull
  public final TextView netLoss;

  @NonNull
  public final TextView netType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final LottieAnimationView vpnLoading;

  @NonNull
  public final LottieAnimationView webLoading;

  /**
   * The constructor stores what it is given without checking it. Many neighbouring parameters
   * share the type TextView, so swapping two at a call site still compiles but binds the wrong
   * views; inflate passes them in the order declared here.
   */
  public RepairBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animRepair,
      @NonNull TextView commonWebsite, @NonNull ImageView ivNet, @NonNull ImageView ivVpn,
      @NonNull ImageView ivWeb, @NonNull TextView netDnsConnect, @NonNull TextView netDnsLeak,
      @NonNull TextView netFirewall, @NonNull TextView netLatency,
      @NonNull LottieAnimationView netLoading, @NonNull TextView netLoss, @NonNull TextView netType,
      @NonNull TextView networkStatus, @NonNull Toolbar toolbar, @NonNull TextView tvFacebook,
      @NonNull TextView tvGoogle, @NonNull TextView tvResult,
      @NonNull LottieAnimationView vpnLoading, @NonNull TextView vpnService,
      @NonNull LottieAnimationView webLoading) {
    this.rootView = rootView;
    this.animRepair = animRepair;
    this.netDnsConnect = netDnsConnect;
    this.netDnsLeak = netDnsLeak;
    this.netFirewall = netFirewall;
    this.netLatency = netLatency;
    this.netLoading = netLoading;
    this.netLoss = netLoss;
    this.netType = netType;
    this.toolbar = toolbar;
    this.tvFacebook = tvFacebook;
    this.tvGoogle = tvGoogle;
    this.tvResult = tvResult;
    this.vpnLoading = vpnLoading;
    this.webLoading = webLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached; the caller
    // adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even with a parent, so the parent shapes the root's layout params while
    // attaching happens only in the step below.
    View root = inflater.inflate(R.layout.activity_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The twenty lookups run top to bottom and stop at the first null. If both iv_web and
      // tv_result were absent, only iv_web would be reported. Each typed assignment also needs the
      // view found under that id to be of the declared class.
      id = R.id.anim_repair;
      LottieAnimationView animRepair = root.findViewById(id);
      if (animRepair == null) {
        break missingId;
      }

      id = R.id.common_website;
      TextView commonWebsite = root.findViewById(id);
      if (commonWebsite == null) {
        break missingId;
      }

      id = R.id.iv_net;
      ImageView ivNet = root.findViewById(id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.iv_vpn;
      ImageView ivVpn = root.findViewById(id);
      if (ivVpn == null) {
        break missingId;
      }

      id = R.id.iv_web;
      ImageView ivWeb = root.findViewById(id);
      if (ivWeb == null) {
        break missingId;
      }

      id = R.id.net_dns_connect;
      TextView netDnsConnect = root.findViewById(id);
      if (netDnsConnect == null) {
        break missingId;
      }

      id = R.id.net_dns_leak;
      TextView netDnsLeak = root.findViewById(id);
      if (netDnsLeak == null) {
        break missingId;
      }

      id = R.id.net_firewall;
      TextView netFirewall = root.findViewById(id);
      if (netFirewall == null) {
        break missingId;
      }

      id = R.id.net_latency;
      TextView netLatency = root.findViewById(id);
      if (netLatency == null) {
        break missingId;
      }

      id = R.id.net_loading;
      LottieAnimationView netLoading = root.findViewById(id);
      if (netLoading == null) {
        break missingId;
      }

      id = R.id.net_loss;
      TextView netLoss = root.findViewById(id);
      if (netLoss == null) {
        break missingId;
      }

      id = R.id.net_type;
      TextView netType = root.findViewById(id);
      if (netType == null) {
        break missingId;
      }

      id = R.id.network_status;
      TextView networkStatus = root.findViewById(id);
      if (networkStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextView tvFacebook = root.findViewById(id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView tvGoogle = root.findViewById(id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = root.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.vpn_loading;
      LottieAnimationView vpnLoading = root.findViewById(id);
      if (vpnLoading == null) {
        break missingId;
      }

      id = R.id.vpn_service;
      TextView vpnService = root.findViewById(id);
      if (vpnService == null) {
        break missingId;
      }

      id = R.id.web_loading;
      LottieAnimationView webLoading = root.findViewById(id);
      if (webLoading == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new RepairBinding((ConstraintLayout) root, animRepair, commonWebsite, ivNet, ivVpn,
          ivWeb, netDnsConnect, netDnsLeak, netFirewall, netLatency, netLoading, netLoss, netType,
          networkStatus, toolbar, tvFacebook, tvGoogle, tvResult, vpnLoading, vpnService,
          webLoading);
    }
    // This is reached only by a break. For a missing tv_google, the resource name in
    // package:id/tv_google form is appended to the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
