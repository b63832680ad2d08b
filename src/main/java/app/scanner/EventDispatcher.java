/*
 * Receives device events as a ByteWriter callback target and passes each one to the listeners
 * registered for that kind of event. Constructing the dispatcher registers it with the
 * DeviceManager from ScanManager.requireInstance and subscribes it to an event mask, so creating
 * one changes that shared manager. Each callback turns its raw input (bytes, a rank or TreeNode3
 * nodes) into a new event object for each listener. Null entries in the listener lists are
 * skipped. Listeners are added through the add methods or the public lists and are never removed
 * here.
 */
package app.scanner;

import java.util.ArrayList;

public final class EventDispatcher implements ByteWriter {
   /**
    * Created eagerly when the class initializes, so the constructor's registration and
    * subscription run at that point.
    */
   public static EventDispatcher instance = new EventDispatcher();
   public ArrayList<ScannerListener> scannerListeners = new ArrayList();
   public ArrayList<BarcodeListener> barcodeListeners = new ArrayList();
   public ArrayList<ImageEventListener> imageListeners = new ArrayList();
   public ArrayList<VideoEventListener> videoListeners = new ArrayList();
   public ArrayList<BinaryDataListener> binaryListeners = new ArrayList();
   public ArrayList<FirmwareUpdateListener> firmwareListeners = new ArrayList();
   public ArrayList<DeviceListener> auxiliaryListeners = new ArrayList();

   public EventDispatcher() {
      DeviceManager manager = ScanManager.requireInstance();
      manager.registerEventHandler(this);
      // ORs eight EventFlags values into one mask, so a single subscription covers every category
      // dispatched below; the leading 0 only starts the accumulation.
      int eventMask = 0 | EventFlags.FIRMWARE.value | EventFlags.BINARY.value | EventFlags.VIDEO.value | EventFlags.IMAGE.value | EventFlags.BARCODE.value | EventFlags.SCANNER.value | EventFlags.AUXILIARY.value | EventFlags.CONNECTION.value;
      // The manager is looked up again rather than reusing the one above; requireInstance supplies
      // it both times.
      DeviceManager scanManager = ScanManager.requireInstance();
      scanManager.subscribeEvents(eventMask);
   }

   /**
    * Creates a dispatcher only if the public static field has been set to null; otherwise it
    * returns the one built at class initialization.
    */
   public static EventDispatcher getInstance() {
      if (instance == null) {
         instance = new EventDispatcher();
      }

      return instance;
   }

   public void addAuxiliaryListener(DeviceListener listener) {
      this.auxiliaryListeners.add(listener);
   }

   public void addBarcodeListener(BarcodeListener listener) {
      this.barcodeListeners.add(listener);
   }

   public void addBinaryListener(BinaryDataListener listener) {
      this.binaryListeners.add(listener);
   }

   public void addFirmwareListener(FirmwareUpdateListener listener) {
      this.firmwareListeners.add(listener);
   }

   public void addImageListener(ImageEventListener listener) {
      this.imageListeners.add(listener);
   }

   public void addScannerListener(ScannerListener listener) {
      this.scannerListeners.add(listener);
   }

   public void addVideoListener(VideoEventListener listener) {
      this.videoListeners.add(listener);
   }

   /**
    * Copies a topology node into a DeviceInfo3. The node's value becomes the description, its
    * description becomes the name and its level becomes the rank. The parent enum is translated by
    * the switch below.
    */
   public DeviceInfo3 buildScannerInfo(TreeNode3 node) {
      DeviceInfo3 info = new DeviceInfo3();
      info.setDescription(node.getValue());
      info.setName(node.getDescription());
      info.setRank(node.getLevel());
      // The names do not line up: IG maps to Host.WG and yG maps to Host.IG, while JG stays JG.
      // Any other parent skips setParent.
      switch (node.getParent()) {
         case JG:
            info.setParent(Host.JG);
            break;
         case IG:
            info.setParent(Host.WG);
            break;
         case yG:
            info.setParent(Host.IG);
            break;
         default:
            break;
      }

      return info;
   }

   @Override
   public void onScannerDisappeared(int rank) {
      DeviceInfo3 info = new DeviceInfo3();
      info.setRank(rank);

      for (ScannerListener listener : this.scannerListeners) {
         if (listener != null) {
            listener.onScannerDisappeared(new TargetHolder(info));
         }
      }
   }

   @Override
   public void onVideoData(byte[] data, int length) {
      for (VideoEventListener listener : this.videoListeners) {
         if (listener != null) {
            listener.onVideoEventReceived(new VideoEvent(data));
         }
      }
   }

   @Override
   public void onBinaryData(byte[] data, int length) {
      for (BinaryDataListener listener : this.binaryListeners) {
         if (listener != null) {
            listener.onBinaryDataReceived(new DataHolder(data));
         }
      }
   }

   @Override
   public void onImageData(byte[] data, int length) {
      for (ImageEventListener listener : this.imageListeners) {
         if (listener != null) {
            listener.onImageEventReceived(new ByteBuffer2(data));
         }
      }
   }

   @Override
   public void onBarcodeData(byte[] data, int type, int source) {
      for (BarcodeListener listener : this.barcodeListeners) {
         if (listener != null) {
            listener.onBarcodeDataReceived(new EncodedPayload(data, type));
         }
      }
   }

   @Override
   public void onScannerAppeared(TreeNode3 node) {
      DeviceInfo3 info = this.buildScannerInfo(node);

      for (ScannerListener listener : this.scannerListeners) {
         if (listener != null) {
            listener.onScannerAppeared(new ValueHolder(info));
         }
      }
   }

   @Override
   public void onAuxiliaryDeviceChanged(TreeNode3 topology, TreeNode3 device) {
      for (DeviceListener listener : this.auxiliaryListeners) {
         if (listener != null) {
            if (device.isExpanded()) {
               listener.onAuxillaryDeviceAdded(new ValuePair(CipherKey.ADDED, new AuxiliaryDeviceInfo(topology, device)));
               continue;
            }

            listener.onAuxillaryDeviceRemoved(new ValuePair(CipherKey.REMOVED, new AuxiliaryDeviceInfo(topology, device)));
         }
      }
   }

   @Override
   public void onScannerConnected(TreeNode3 node) {
      DeviceInfo3 info = this.buildScannerInfo(node);

      for (ScannerListener listener : this.scannerListeners) {
         if (listener != null) {
            listener.onScannerConnected(new ValueHolder3(info));
         }
      }
   }

   @Override
   public void onScannerDisconnected(int rank) {
      DeviceInfo3 info = new DeviceInfo3();
      info.setRank(rank);

      for (ScannerListener listener : this.scannerListeners) {
         if (listener != null) {
            listener.onScannerDisconnected(new ValueHolder5(info));
         }
      }
   }

   @Override
   public void onFirmwareUpdateEvent(ScanFrame frame) {
      DecoderType eventType = DecoderType.wG;

      for (FirmwareUpdateListener listener : this.firmwareListeners) {
         if (listener != null) {
            // The decoder mapping changes names: yG becomes iG, IG becomes JG, JG becomes IG and
            // wG becomes yG; only qG keeps its name. Any other decoder falls back to wG.
            switch (frame.getDecoder()) {
               case yG:
                  eventType = DecoderType.iG;
                  break;
               case qG:
                  eventType = DecoderType.qG;
                  break;
               case IG:
                  eventType = DecoderType.JG;
                  break;
               case JG:
                  eventType = DecoderType.IG;
                  break;
               case wG:
                  eventType = DecoderType.yG;
                  break;
               default:
                  eventType = DecoderType.wG;
                  break;
            }

            FrameKind kind;
            // Each listed buffer kind maps to the FrameKind constant with the same name; any
            // unlisted kind becomes FrameKind.JG.
            switch (frame.getBuffer()) {
               case tG:
                  kind = FrameKind.tG;
                  break;
               case HG:
                  kind = FrameKind.HG;
                  break;
               case UG:
                  kind = FrameKind.UG;
                  break;
               case zG:
                  kind = FrameKind.zG;
                  break;
               case jG:
                  kind = FrameKind.jG;
                  break;
               case YG:
                  kind = FrameKind.YG;
                  break;
               case hG:
                  kind = FrameKind.hG;
                  break;
               case QG:
                  kind = FrameKind.QG;
                  break;
               case IG:
                  kind = FrameKind.IG;
                  break;
               case TG:
                  kind = FrameKind.TG;
                  break;
               case iG:
                  kind = FrameKind.iG;
                  break;
               case qG:
                  kind = FrameKind.qG;
                  break;
               case wG:
                  kind = FrameKind.wG;
                  break;
               case yG:
                  kind = FrameKind.yG;
                  break;
               default:
                  kind = FrameKind.JG;
                  break;
            }

            Segment segment = new Segment(eventType, frame.getStart(), frame.getEnd(), frame.getCount(), kind);
            listener.onFirmwareUpdateEventReceived(new EmptyBinder(segment));
         }
      }
   }
}
